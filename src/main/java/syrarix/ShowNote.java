/*
 * An Activity whose onCreate and onKeyDown are handed to managed code: the static block registers
 * both bindings, the constructor activates the managed peer, and each override calls its native
 * counterpart.
 */
package syrarix;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ShowNote extends Activity implements IGCUserPeer {
   /**
    * There are two entries, onCreate and onKeyDown, each ending in a newline. The register call
    * gets the same text.
    */
   public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.ShowNote, RTATrack.Android", ShowNote.class, __md_methods);
   }

   /**
    * The empty signature string matches the empty argument array.
    */
   public ShowNote() {
      super();
      if (this.getClass() == ShowNote.class) {
         TypeManager.Activate("RTATrack.Droid.ShowNote, RTATrack.Android", "", this, new Object[0]);
      }

   }

   private native void n_onCreate(Bundle savedInstanceState);

   /**
    * onKeyDown returns this boolean unchanged, so the managed handler decides whether the key
    * event counts as handled.
    */
   private native boolean n_onKeyDown(int keyCode, KeyEvent event);

   public void monodroidAddReference(Object reference) {
      if (this.refList == null) {
         this.refList = new ArrayList();
      }

      this.refList.add(reference);
   }

   /**
    * A no-op before any reference is added, since refList is created lazily.
    */
   public void monodroidClearReferences() {
      if (this.refList != null) {
         this.refList.clear();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      this.n_onCreate(savedInstanceState);
   }

   public boolean onKeyDown(int keyCode, KeyEvent event) {
      return this.n_onKeyDown(keyCode, event);
   }
}
