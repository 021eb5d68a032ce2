/*
 * Runs one Robolectric test that finds the package's launch intent, loads the activity class it
 * names and drives it from create to destroy, then prints every message logged under the monodroid
 * tag. main hands the class to JUnitCore so the test can run as a plain program.
 */
package syrarix;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as the launcher would, then leaves it as a user would, and
 * prints what reached the runtime. Run by mvn exec:exec.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Launcher {
   public static void main(String[] args) {
      JUnitCore.main(Launcher.class.getName());
   }

   @Test
   public void start() throws ClassNotFoundException {
      Context context = RuntimeEnvironment.getApplication();
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      Class<? extends android.app.Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
      Robolectric.buildActivity(activity, launch).create().start().resume().pause().stop().destroy();
      // Read only after destroy, so the printout covers the whole lifecycle in the order the calls
      // were logged.
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid")) {
         System.out.println(item.msg);
      }
   }
}
