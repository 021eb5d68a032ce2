/*
 * Ties a page renderer view to a managed peer, registering the class with the mono.android runtime
 * under an empty method table so no callback is routed to native code; each of the three
 * constructors calls the matching base constructor, then activates the peer with the same
 * arguments.
 */
package syrarix;

import android.content.Context;
import android.util.AttributeSet;

import crc643f46942d9dd1fff9.PageRenderer;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ContentBasePageRenderer extends PageRenderer implements IGCUserPeer {
   public static final String __md_methods = "";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("RTATrack.Droid.ContentBasePageRenderer, RTATrack.Android", ContentBasePageRenderer.class, __md_methods);
   }

   public ContentBasePageRenderer(Context context) {
      super(context);
      if (this.getClass() == ContentBasePageRenderer.class) {
         // The signature string names one managed type per element of the argument array, here a
         // single Context.
         TypeManager.Activate("RTATrack.Droid.ContentBasePageRenderer, RTATrack.Android", "Android.Content.Context, Mono.Android", this, new Object[]{context});
      }

   }

   public ContentBasePageRenderer(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (this.getClass() == ContentBasePageRenderer.class) {
         TypeManager.Activate("RTATrack.Droid.ContentBasePageRenderer, RTATrack.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attrs});
      }

   }

   public ContentBasePageRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (this.getClass() == ContentBasePageRenderer.class) {
         // defStyleAttr is boxed into the array as an Integer and described as System.Int32, so
         // the signature and the array must change together.
         TypeManager.Activate("RTATrack.Droid.ContentBasePageRenderer, RTATrack.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new Object[]{context, attrs, defStyleAttr});
      }

   }

   /**
    * Keeps each reference in refList, creating the list on first use; duplicates and null are
    * added as given.
    */
   public void monodroidAddReference(Object reference) {
      if (this.refList == null) {
         this.refList = new ArrayList();
      }

      this.refList.add(reference);
   }

   /**
    * Empties the list but keeps the object; with no list yet, nothing happens.
    */
   public void monodroidClearReferences() {
      if (this.refList != null) {
         this.refList.clear();
      }

   }
}
