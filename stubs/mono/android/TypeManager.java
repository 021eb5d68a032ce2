/*
 * Stand-in for the Mono for Android runtime's mono.android.TypeManager. Activate logs the managed
 * peer that the runtime would create for a Java object: its type, and each parameter type of the
 * constructor signature with the argument given for it.
 */
package mono.android;

import android.util.Log;

import java.util.StringJoiner;

public final class TypeManager {
   private TypeManager() {
   }

   /**
    * signature names the managed parameter types, colon-separated, one per entry of parameterList.
    */
   public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
      String[] types = signature.isEmpty() ? new String[0] : signature.split(":");
      if (types.length != parameterList.length) {
         throw new IllegalArgumentException(typeName + ": " + types.length + " types for " + parameterList.length + " arguments");
      }

      StringJoiner peer = new StringJoiner("; ", typeName + " activate (", ")");
      for (int i = 0; i < types.length; i++) {
         Object arg = parameterList[i];
         peer.add(types[i] + " = " + (arg == null ? "null" : arg.getClass().getSimpleName() + " " + arg));
      }

      Log.i("monodroid", peer.toString());
   }
}
