/*
 * Passes each received broadcast to managed code: the class and its single onReceive binding are
 * registered at class load, the no-argument constructor activates the managed peer, and onReceive
 * calls the native n_onReceive.
 */
package syrarix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SMSDeliveredReceiver extends BroadcastReceiver implements IGCUserPeer {
   /**
    * The entry format is "native name:JNI signature:handler" plus a newline. It is also
    * the string passed to register.
    */
   public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.SMSDeliveredReceiver, RTATrack.Android", SMSDeliveredReceiver.class, __md_methods);
   }

   public SMSDeliveredReceiver() {
      super();
      // Activation is skipped for a subclass instance, since getClass then returns a different
      // class.
      if (this.getClass() == SMSDeliveredReceiver.class) {
         TypeManager.Activate("RTATrack.Droid.SMSDeliveredReceiver, RTATrack.Android", "", this, new Object[0]);
      }

   }

   private native void n_onReceive(Context context, Intent intent);

   /**
    * Appends to refList, creating it first if absent; adding the same reference twice stores it
    * twice.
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

   public void onReceive(Context context, Intent intent) {
      this.n_onReceive(context, intent);
   }
}
