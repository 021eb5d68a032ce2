/*
 * Stand-in for the Android base of Xamarin.Forms' FormsAppCompatActivity: a plain Activity
 * with the constructors that the wrappers call.
 */
package crc643f46942d9dd1fff9;

import android.app.Activity;

public class FormsAppCompatActivity extends Activity {
   public FormsAppCompatActivity() {
      super();
   }

   /**
    * contentLayoutId is dropped here, so no layout is set, unlike AndroidX's
    * AppCompatActivity(int), which sets that layout in onCreate.
    */
   public FormsAppCompatActivity(int contentLayoutId) {
      super();
   }
}
