/*
 * Connects an entry renderer view to a managed peer: the static block registers the class with an
 * empty method table, and each constructor calls the base constructor first, then activates the
 * managed peer with the same arguments.
 */
package syrarix;

import android.content.Context;
import android.util.AttributeSet;

import crc643f46942d9dd1fff9.EntryRenderer;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CustomEntryRenderer extends EntryRenderer implements IGCUserPeer {
   public static final String __md_methods = "";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.CustomEntryRenderer, RTATrack.Android", CustomEntryRenderer.class, __md_methods);
   }

   public CustomEntryRenderer(Context context) {
      super(context);
      // Only an exact CustomEntryRenderer activates here; a subclass instance fails the class
      // check and skips it.
      if (this.getClass() == CustomEntryRenderer.class) {
         TypeManager.Activate("RTATrack.Droid.CustomEntryRenderer, RTATrack.Android", "Android.Content.Context, Mono.Android", this, new Object[]{context});
      }

   }

   public CustomEntryRenderer(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (this.getClass() == CustomEntryRenderer.class) {
         // Type names are separated by colons and must line up one to one with the argument array,
         // here Context then AttributeSet.
         TypeManager.Activate("RTATrack.Droid.CustomEntryRenderer, RTATrack.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attrs});
      }

   }

   public CustomEntryRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (this.getClass() == CustomEntryRenderer.class) {
         TypeManager.Activate("RTATrack.Droid.CustomEntryRenderer, RTATrack.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new Object[]{context, attrs, defStyleAttr});
      }

   }

   /**
    * refList starts as null and is created here on first use, which is why the clear method checks
    * for null.
    */
   public void monodroidAddReference(Object reference) {
      if (this.refList == null) {
         this.refList = new ArrayList();
      }

      this.refList.add(reference);
   }

   public void monodroidClearReferences() {
      if (this.refList != null) {
         this.refList.clear();
      }

   }
}
