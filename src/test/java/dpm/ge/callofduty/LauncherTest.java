/*
 * Holds the shared helpers the other tests import and checks the grid's first fill and its
 * calendar cell. install registers a package, its ".Main" activity and a MAIN/LAUNCHER filter, so
 * launcherApps finds it as the system would. cell(position) idles the looper and returns the
 * laid-out view at that position. cell(label) scans positions by name and returns null when none
 * matches. text reads a view as "" whenever it is not visible, so a hidden badge compares as
 * empty.
 */
package dpm.ge.callofduty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LauncherTest {
    /**
     * SYSTEM_APPS holds label and package pairs. Its 32 entries give 16 system cells.
     */
    static final int SYSTEM_CELLS = MainActivity.SYSTEM_APPS.length / 2;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The zone test changes the process default, so the starting zone is kept and restored after
     * each test.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Installs an app with a launcher entry, as the system would. */
    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    static View cell(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = MainActivity.appsGrid.findViewHolderForAdapterPosition(position);
        // The holder is null for a position that is not laid out, so that position would throw
        // here.
        return holder.itemView;
    }

    static View cell(String label) {
        for (int i = 0; i < MainActivity.appsGrid.getAdapter().getItemCount(); i++) {
            if (text(cell(i), R.id.appName).equals(label)) return cell(i);
        }
        // null when no laid-out cell carries the label, which GridChangesTest checks after a
        // removal.
        return null;
    }

    static String text(View cell, int id) {
        TextView view = cell.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    static String today() {
        Calendar calendar = Calendar.getInstance();
        // Builds the US English weekday name and the day of the month, joined by a space, such as
        // "Monday 5".
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US) + " " + calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void homeScreenShowsSystemCellsInstalledAppsBadgesAndToday() {
        install("com.example.notes", "Notes Pro");
        context.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putInt("com.example.notes", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();

        RecyclerView.Adapter<?> adapter = MainActivity.appsGrid.getAdapter();
        // The count is sixteen system cells plus two launcher entries: Notes Pro and the
        // launcher's own activity from its manifest.
        assertEquals(SYSTEM_CELLS + 2, adapter.getItemCount());
        assertEquals("Photos", text(cell(0), R.id.appName));
        assertEquals("3", text(cell("Notes Pro"), R.id.badge));
        assertEquals("", text(cell(0), R.id.badge));
        // My Calendar is the last pair in SYSTEM_APPS, so its cell sits at index 15.
        View calendar = cell(SYSTEM_CELLS - 1);
        assertEquals("My Calendar", text(calendar, R.id.appName));
        assertEquals(today(), text(calendar, R.id.txtday) + " " + text(calendar, R.id.noday));
    }

    @Test
    public void calendarCellFollowsANewDayWhenTheLauncherReturns() {
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();

        // Fourteen hours ahead of UTC is another day than twelve behind, at any hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        // Only the pause-to-resume path runs between the two zones. The resume must update the
        // calendar cell to the new zone's day.
        home.pause().stop().restart().start().resume();
        View calendar = cell(SYSTEM_CELLS - 1);
        assertEquals(today(), text(calendar, R.id.txtday) + " " + text(calendar, R.id.noday));
    }
}
