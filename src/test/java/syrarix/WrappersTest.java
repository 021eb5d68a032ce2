/*
 * Checks each wrapper by the exact lines it writes to the monodroid log: activate lines from
 * TypeManager.Activate, the register line from Runtime.register and call lines from Runtime.call.
 * loadWrappers runs once first, forcing each wrapper's static initializer and keeping its register
 * line, then clears the log. Each test rebuilds the lines it expects with type, call and named and
 * compares them with log(), in order. rules also checks the register lines, that subclasses are
 * not activated, and how peers hold references.
 */
package syrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mono.android.IGCUserPeer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job through the wrappers, checked by what reached the runtime stand-in's monodroid log.
 */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
   /**
    * Class literals do not initialize a class, so listing the wrappers here logs nothing;
    * loadWrappers does that.
    */
   private static final Class<?>[] WRAPPERS = {MainActivity.class, ShowNote.class, BarcodeScanReceiver.class, SMSDeliveredReceiver.class, LocalReceiver.class, ContentBasePageRenderer.class, CustomEntryRenderer.class};
   private static final String CONTEXT = "Android.Content.Context, Mono.Android";
   private static final String ATTRIBUTES = "Android.Util.IAttributeSet, Mono.Android";
   /** Each wrapper's registration, logged once when its class is first loaded. */
   private static final Map<Class<?>, String> registrations = new HashMap<>();

   private final Context context = RuntimeEnvironment.getApplication();

   @BeforeClass
   public static void loadWrappers() throws ClassNotFoundException {
      for (Class<?> wrapper : WRAPPERS) {
         // Class.forName with one argument initializes the class and runs its static block; the
         // newest monodroid line after that is taken as this wrapper's register line, which rules
         // then checks against Runtime.register's format.
         Class.forName(wrapper.getName());
         List<String> log = WrappersTest.log();
         registrations.put(wrapper, log.get(log.size() - 1));
      }
      // Leaves the register lines out of the log, so no test has to expect them.
      ShadowLog.clear();
   }

   private static List<String> log() {
      return ShadowLog.getLogsForTag("monodroid").stream().map(item -> item.msg).collect(Collectors.toList());
   }

   private static String type(Class<?> wrapper) {
      String registration = registrations.get(wrapper);
      // Keeps everything before " register ", e.g. "Ns.ShowNote, App register syrarix.ShowNote
      // ..." gives "Ns.ShowNote, App"; a wrapper missing from registrations throws
      // NullPointerException here.
      return registration.substring(0, registration.indexOf(" register "));
   }

   /**
    * Rebuilds a Runtime.call line, e.g. call(MainActivity.class, "onResume") gives the managed
    * type, then " onResume []", since an empty args array prints as [].
    */
   private static String call(Class<?> wrapper, String name, Object... args) {
      return type(wrapper) + " " + name + " " + Arrays.deepToString(args);
   }

   /**
    * The form TypeManager.Activate gives a non-null argument, e.g. a boxed 42L becomes "Long 42".
    */
   private static String named(Object value) {
      return value.getClass().getSimpleName() + " " + value;
   }

   @Test
   public void appStart() {
      Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
      assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
      Bundle state = new Bundle();
      state.putString("note", "kept");
      // create(state) passes the bundle on, so its text appears in the onCreate line; activate ()
      // has empty parentheses because Activate got no parameters, and start and stop add no line,
      // so MainActivity routes only create, resume, pause and destroy through the runtime.
      ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).create(state).start().resume().pause().stop().destroy();
      assertEquals(List.of(type(MainActivity.class) + " activate ()", call(MainActivity.class, "onCreate", state), call(MainActivity.class, "onResume"), call(MainActivity.class, "onPause"), call(MainActivity.class, "onDestroy")), log());
      assertTrue(controller.get().isDestroyed());
   }

   @Test
   public void permissionAnswer() {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      String[] permissions = {"android.permission.CAMERA", "android.permission.SEND_SMS"};
      int[] results = {0, -1};
      activity.onRequestPermissionsResult(7, permissions, results);
      List<String> log = log();
      // setup() has already logged the whole start, so only the newest line is checked;
      // deepToString prints the nested arrays, giving [7, [android.permission.CAMERA,
      // android.permission.SEND_SMS], [0, -1]].
      assertEquals(call(MainActivity.class, "onRequestPermissionsResult", 7, permissions, results), log.get(log.size() - 1));
   }

   @Test
   public void noteScreen() {
      ShowNote note = Robolectric.buildActivity(ShowNote.class).create().get();
      KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
      KeyEvent other = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
      // The cast makes the varargs array hold one null, printed [null], as Runtime.call prints the
      // missing bundle; without it the array itself would be null and print as null.
      List<String> expected = List.of(type(ShowNote.class) + " activate ()", call(ShowNote.class, "onCreate", (Object) null), call(ShowNote.class, "onKeyDown", KeyEvent.KEYCODE_BACK, back), call(ShowNote.class, "onKeyDown", KeyEvent.KEYCODE_A, other));
      // Runtime.call returns what Activity.onKeyDown gives as the superclass method: true for
      // back, false for a key it does not handle.
      assertTrue(note.onKeyDown(KeyEvent.KEYCODE_BACK, back));
      assertFalse(note.onKeyDown(KeyEvent.KEYCODE_A, other));
      assertEquals(expected, log());
   }

   @Test
   public void broadcasts() {
      DownloadManager manager = this.context.getSystemService(DownloadManager.class);
      Activity activity = new Activity();
      BroadcastReceiver[] receivers = {new BarcodeScanReceiver(), new SMSDeliveredReceiver(), new LocalReceiver(this.context, 42L, manager, activity)};
      Intent scan = new Intent("syrarix.SCAN").putExtra("barcode", "4006381333931");
      for (BroadcastReceiver receiver : receivers) {
         this.context.registerReceiver(receiver, new IntentFilter("syrarix.SCAN"), Context.RECEIVER_NOT_EXPORTED);
      }
      this.context.sendBroadcast(scan);
      // sendBroadcast only queues delivery; idling the main looper runs onReceive on each
      // receiver, and the expected log fixes that to registration order.
      shadowOf(Looper.getMainLooper()).idle();
      // The receivers are expected to get the application's base context, not the application
      // passed to registerReceiver.
      Context receiving = ((ContextWrapper) this.context).getBaseContext();
      String local = CONTEXT + " = " + named(this.context) + "; System.Int64, mscorlib = Long 42; Android.App.DownloadManager, Mono.Android = " + named(manager) + "; Android.App.Activity, Mono.Android = " + named(activity);
      // Each receiver is activated when constructed, so all activate lines come first;
      // BroadcastReceiver.onReceive is abstract, so Runtime.call logs each call and returns null
      // without running a superclass method.
      assertEquals(List.of(type(BarcodeScanReceiver.class) + " activate ()", type(SMSDeliveredReceiver.class) + " activate ()", type(LocalReceiver.class) + " activate (" + local + ")",
            call(BarcodeScanReceiver.class, "onReceive", receiving, scan), call(SMSDeliveredReceiver.class, "onReceive", receiving, scan), call(LocalReceiver.class, "onReceive", receiving, scan)), log());
   }

   @Test
   public void renderers() {
      AttributeSet attrs = Robolectric.buildAttributeSet().build();
      int style = android.R.attr.editTextStyle;
      new ContentBasePageRenderer(this.context);
      new ContentBasePageRenderer(this.context, attrs);
      new ContentBasePageRenderer(this.context, attrs, style);
      new CustomEntryRenderer(this.context);
      new CustomEntryRenderer(this.context, attrs);
      new CustomEntryRenderer(this.context, attrs, style);
      String context = CONTEXT + " = " + named(this.context);
      String withAttributes = context + "; " + ATTRIBUTES + " = " + named(attrs);
      String withStyle = withAttributes + "; System.Int32, mscorlib = Integer " + style;
      String page = type(ContentBasePageRenderer.class) + " activate (";
      String entry = type(CustomEntryRenderer.class) + " activate (";
      // One activate line per constructor, in construction order, each listing only the arguments
      // that constructor took.
      assertEquals(List.of(page + context + ")", page + withAttributes + ")", page + withStyle + ")", entry + context + ")", entry + withAttributes + ")", entry + withStyle + ")"), log());
   }

   @Test
   public void rules() throws ReflectiveOperationException {
      for (Class<?> wrapper : WRAPPERS) {
         String type = type(wrapper);
         // The managed type name must contain the Java class's simple name between a dot and the
         // comma before the assembly, e.g. "Ns.ShowNote, App".
         assertTrue(type, type.contains("." + wrapper.getSimpleName() + ", "));
         // The kept line must equal what Runtime.register logs for this wrapper's class and its
         // public static __md_methods string.
         assertEquals(type + " register " + wrapper.getName() + " " + wrapper.getField("__md_methods").get(null), registrations.get(wrapper));
      }

      AttributeSet attrs = Robolectric.buildAttributeSet().build();
      IGCUserPeer[] subclasses = {new MainActivity() {}, new MainActivity(1) {}, new ShowNote() {}, new BarcodeScanReceiver() {}, new SMSDeliveredReceiver() {}, new LocalReceiver() {}, new LocalReceiver(this.context, 1L, null, null) {},
            new ContentBasePageRenderer(this.context) {}, new ContentBasePageRenderer(this.context, attrs) {}, new ContentBasePageRenderer(this.context, attrs, 0) {},
            new CustomEntryRenderer(this.context) {}, new CustomEntryRenderer(this.context, attrs) {}, new CustomEntryRenderer(this.context, attrs, 0) {}};
      // Anonymous subclasses, through every constructor, log no activate line, so activation is
      // expected only when the object's own class is the wrapper; the direct new MainActivity(5)
      // below does log, with its int boxed as Integer 5.
      assertEquals(List.of(), log());

      new MainActivity(5);
      assertEquals(List.of(type(MainActivity.class) + " activate (System.Int32, mscorlib = Integer 5)"), log());

      List<WeakReference<Object>> references = Arrays.stream(subclasses).map(WrappersTest::addReference).collect(Collectors.toList());
      System.gc();
      // Each object added by addReference stays reachable while its peer holds it, even across a
      // collection.
      references.forEach(reference -> assertNotNull(reference.get()));
      Arrays.stream(subclasses).forEach(IGCUserPeer::monodroidClearReferences);
      System.gc();
      // After monodroidClearReferences nothing else holds the objects, so the test expects
      // System.gc to have collected every one.
      references.forEach(reference -> assertNull(reference.get()));
   }

   /** Clears first, which does nothing before any add, then adds an object that only the peer holds. */
   private static WeakReference<Object> addReference(IGCUserPeer peer) {
      Object reference = new Object();
      peer.monodroidClearReferences();
      peer.monodroidAddReference(reference);
      return new WeakReference<>(reference);
   }
}
