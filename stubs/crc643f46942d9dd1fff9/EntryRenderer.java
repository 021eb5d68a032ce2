/*
 * Stand-in for the Android base of Xamarin.Forms' EntryRenderer: a plain FrameLayout with the
 * constructors that the wrappers call.
 */
package crc643f46942d9dd1fff9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EntryRenderer extends FrameLayout {
   public EntryRenderer(Context context) {
      super(context);
   }

   public EntryRenderer(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public EntryRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
