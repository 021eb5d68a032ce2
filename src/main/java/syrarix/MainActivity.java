/*
 * Routes activity lifecycle and permission callbacks to managed code. The static block registers
 * the class and the five bindings in __md_methods, and a constructor activates the managed peer.
 * Each public override then calls its matching private native method with the same arguments, so
 * onCreate, onResume, onPause, onDestroy and onRequestPermissionsResult are handled in managed
 * code, with no base class method called from Java.
 */
package syrarix;

import android.os.Bundle;

import crc643f46942d9dd1fff9.FormsAppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity extends FormsAppCompatActivity implements IGCUserPeer {
   /**
    * Five callbacks, each "native name:JNI signature:handler" ending in a newline. Adding or
    * removing one means changing this string, the native declaration and the
    * override together.
    */
   public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onDestroy:()V:GetOnDestroyHandler\n";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.MainActivity, RTATrack.Android", MainActivity.class, __md_methods);
   }

   public MainActivity() {
      super();
      if (this.getClass() == MainActivity.class) {
         TypeManager.Activate("RTATrack.Droid.MainActivity, RTATrack.Android", "", this, new Object[0]);
      }

   }

   /**
    * contentLayoutId goes to the base constructor and is also boxed into the activation array,
    * described as System.Int32.
    */
   public MainActivity(int contentLayoutId) {
      super(contentLayoutId);
      if (this.getClass() == MainActivity.class) {
         TypeManager.Activate("RTATrack.Droid.MainActivity, RTATrack.Android", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
      }

   }

   private native void n_onCreate(Bundle savedInstanceState);

   private native void n_onDestroy();

   private native void n_onPause();

   /**
    * The JNI signature (I[Ljava/lang/String;[I)V in __md_methods encodes these parameters: an int,
    * a String array and an int array, returning void.
    */
   private native void n_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

   private native void n_onResume();

   public void monodroidAddReference(Object reference) {
      if (this.refList == null) {
         this.refList = new ArrayList();
      }

      this.refList.add(reference);
   }

   /**
    * Clearing keeps the list for reuse; a null list means nothing was ever added.
    */
   public void monodroidClearReferences() {
      if (this.refList != null) {
         this.refList.clear();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      this.n_onCreate(savedInstanceState);
   }

   public void onDestroy() {
      this.n_onDestroy();
   }

   public void onPause() {
      this.n_onPause();
   }

   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      this.n_onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   public void onResume() {
      this.n_onResume();
   }
}
