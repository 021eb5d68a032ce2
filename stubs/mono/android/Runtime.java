/*
 * Stand-in for the Mono for Android runtime's mono.android.Runtime. register notes a wrapper's
 * managed type and binds each native it lists, through libmonodroid (monodroid.c), to the C
 * function of its connector. Each bound call comes back to call, which does what the managed base
 * class does when an override adds nothing: it logs the call and runs the Java superclass's method.
 */
package mono.android;

import android.util.Log;

import java.io.File;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Runtime {
   private static final Map<Class<?>, String> managedTypes = new HashMap<>();

   static {
      System.load(new File("target/libmonodroid.so").getAbsolutePath());
   }

   private Runtime() {
   }

   private static native void bind(Class<?> cls, String name, String signature, String connector);

   /**
    * Each line of methods reads "native name:JNI signature:connector"; an unknown connector throws.
    */
   public static void register(String managedType, Class cls, String methods) {
      Log.i("monodroid", managedType + " register " + cls.getName() + " " + methods);
      Runtime.managedTypes.put(cls, managedType);
      methods.lines().map(line -> line.split(":")).forEach(entry -> Runtime.bind(cls, entry[0], entry[1], entry[2]));
   }

   /**
    * Called from monodroid.c with the Java method's name and descriptor and its arguments boxed.
    */
   static Object call(Object instance, String name, String descriptor, Object[] args) throws Throwable {
      Class<?> cls = instance.getClass();
      while (!Runtime.managedTypes.containsKey(cls)) {
         cls = cls.getSuperclass();
      }

      Log.i("monodroid", Runtime.managedTypes.get(cls) + " " + name + " " + Arrays.deepToString(args));
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(cls, MethodHandles.lookup());
      MethodType type = MethodType.fromMethodDescriptorString(descriptor, cls.getClassLoader());
      if (Modifier.isAbstract(lookup.revealDirect(lookup.findVirtual(cls.getSuperclass(), name, type)).getModifiers())) {
         return null;
      }

      return lookup.findSpecial(cls.getSuperclass(), name, type, cls).bindTo(instance).invokeWithArguments(args);
   }
}
