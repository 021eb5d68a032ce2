/*
 * Stand-in for the Mono for Android runtime's mono.android.IGCUserPeer: the two calls by which its
 * garbage collector keeps the Java objects of a managed peer reachable.
 */
package mono.android;

public interface IGCUserPeer {
   void monodroidAddReference(Object reference);

   void monodroidClearReferences();
}
