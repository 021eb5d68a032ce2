/*
 * Bridges Android broadcast delivery to managed code: the static block registers the class and its
 * onReceive binding with the mono.android runtime, the constructor activates the managed peer, and
 * each onReceive call is handed straight to the native n_onReceive.
 */
package syrarix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BarcodeScanReceiver extends BroadcastReceiver implements IGCUserPeer {
   /**
    * Each entry reads "native name:JNI signature:handler" and ends in a newline. The same text is
    * passed to register below.
    */
   public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
   /**
    * Created on the first monodroidAddReference call, so it stays null for a receiver that never
    * gets a reference.
    */
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.BarcodeScanReceiver, RTATrack.Android", BarcodeScanReceiver.class, __md_methods);
   }

   public BarcodeScanReceiver() {
      super();
      // False when a subclass is being constructed, so activation here runs only for an exact
      // BarcodeScanReceiver.
      if (this.getClass() == BarcodeScanReceiver.class) {
         TypeManager.Activate("RTATrack.Droid.BarcodeScanReceiver, RTATrack.Android", "", this, new Object[0]);
      }

   }

   private native void n_onReceive(Context context, Intent intent);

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

   public void onReceive(Context context, Intent intent) {
      this.n_onReceive(context, intent);
   }
}
