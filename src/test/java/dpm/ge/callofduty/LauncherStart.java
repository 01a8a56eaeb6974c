package dpm.ge.callofduty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the launcher in Robolectric, its host here: the activity of the manifest's launcher
 * intent, laid out at a phone's size, then prints each cell's label and badge count.
 * Run with: mvn -q test-compile exec:java (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LauncherStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LauncherStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();
        ViewGroup grid = activity.findViewById(R.id.appsGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView badge = cell.findViewById(R.id.badge);
            TextView day = cell.findViewById(R.id.txtday);
            System.out.println(((TextView) cell.findViewById(R.id.appName)).getText()
                    + "  badge " + (badge.getVisibility() == View.VISIBLE ? badge.getText() : "0")
                    + (day.getVisibility() == View.VISIBLE ? "  shows " + day.getText() + " " + ((TextView) cell.findViewById(R.id.noday)).getText() : ""));
        }
    }
}
