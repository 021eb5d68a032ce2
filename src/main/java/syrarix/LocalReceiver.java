/*
 * Forwards received broadcasts to managed code: after registration, a constructor activates the
 * managed peer and onReceive passes the context and intent to the native n_onReceive.
 */
package syrarix;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LocalReceiver extends BroadcastReceiver implements IGCUserPeer {
   /**
    * This is the string passed to register in the static block below.
    */
   public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
   /**
    * Holds references passed to monodroidAddReference, keeping them reachable from this receiver
    * until monodroidClearReferences empties the list.
    */
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.LocalReceiver, RTATrack.Android", LocalReceiver.class, __md_methods);
   }

   public LocalReceiver() {
      super();
      if (this.getClass() == LocalReceiver.class) {
         TypeManager.Activate("RTATrack.Droid.LocalReceiver, RTATrack.Android", "", this, new Object[0]);
      }

   }

   /**
    * The four arguments are kept nowhere on the Java side; they reach the managed peer only
    * through the activation array, where downloadId is boxed to a Long and described as
    * System.Int64.
    */
   public LocalReceiver(Context context, long downloadId, DownloadManager manager, Activity activity) {
      super();
      // Skipped for subclasses, so activation here runs only for an exact LocalReceiver.
      if (this.getClass() == LocalReceiver.class) {
         TypeManager.Activate("RTATrack.Droid.LocalReceiver, RTATrack.Android", "Android.Content.Context, Mono.Android:System.Int64, mscorlib:Android.App.DownloadManager, Mono.Android:Android.App.Activity, Mono.Android", this, new Object[]{context, downloadId, manager, activity});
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
