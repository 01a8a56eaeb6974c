/*
 * Checks, under Robolectric, what a tap and a long-press on a grid cell do and which intents the
 * long-press menu rows start. Before each test one app, "Notes Pro", is installed with a stored
 * count of 3, and a fresh home activity is set up, so MainActivity's static views point at that
 * activity. The helpers long-press a cell's icon, tap a menu row through its parent, and check
 * every view that closing the menu sets. Each check reads the shadow application's queue of
 * started activities, and every getNextStartedActivity call takes one intent off it.
 */
package dpm.ge.callofduty;

import static dpm.ge.callofduty.LauncherTest.cell;
import static dpm.ge.callofduty.LauncherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppMenuTest {
    /**
     * The shadow records each startActivity call in order. A null from getNextStartedActivity
     * therefore means nothing was started since the last read.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * This is the same preferences file MainActivity reads its wallpaper from. LauncherTest shows
     * that a count stored under a package name becomes that app's badge.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE);

    @Before
    public void startWithAnInstalledApp() {
        // The app must exist before the activity is built, because reloadApps queries launcher
        // entries while the activity is created.
        LauncherTest.install("com.example.notes", "Notes Pro");
        // commit writes synchronously, so the count is stored before the activity is set up and
        // reads it.
        prefs.edit().putInt("com.example.notes", 3).commit();
        // setup runs the activity through create, start and resume. The grid is filled and the
        // static views are rebound here.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Advancing the main looper 150 ms also runs any work the long-press posts with a delay up to
     * that length, before the caller asserts.
     */
    static void longPress(String label) {
        cell(label).findViewById(R.id.appIcon).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /**
     * MainActivity sets the menu listener on each label's parent. Clicking the TextView itself
     * would not reach that listener.
     */
    static void tapRow(TextView label) {
        ((View) label.getParent()).performClick();
    }

    /**
     * These are the four states closeMenu leaves behind. Both a row tap and an overlay tap must
     * restore all of them.
     */
    static void assertMenuClosed() {
        assertEquals(0, MainActivity.appPressPanel.getChildCount());
        assertEquals(View.INVISIBLE, MainActivity.appMenu.getVisibility());
        assertEquals(View.GONE, MainActivity.appDetail.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.appContent.getVisibility());
    }

    /**
     * Tapping an installed app's icon starts the ".Main" activity that install registered. It also
     * stores 0 under the package and hides the badge, which text reads as "".
     */
    @Test
    public void tapOpensTheAppOrTheSystemCellsTargetAndClearsTheBadge() {
        cell("Notes Pro").findViewById(R.id.appIcon).performClick();
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), app.getNextStartedActivity().getComponent());
        assertEquals(0, prefs.getInt("com.example.notes", -1));
        assertEquals("", text(cell("Notes Pro"), R.id.badge));

        // A system cell is expected to start an activity whose class name the test fixes.
        cell("Maps").findViewById(R.id.appIcon).performClick();
        assertEquals("com.google.android.maps.MapsActivity", app.getNextStartedActivity().getComponent().getClassName());

        // An app removed without the launcher hearing of it has no launch intent: the tap does nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.notes");
        cell("Notes Pro").findViewById(R.id.appIcon).performClick();
        assertNull(app.getNextStartedActivity());
    }

    /**
     * For an app, the long-press hides the grid, shows the overlay and menu, and puts exactly one
     * view into appPressPanel. The rows take two distinct colours. For a system cell, both rows
     * share one colour.
     */
    @Test
    public void longPressShowsTheMenuActiveForAnAppAndGreyForASystemCell() {
        longPress("Notes Pro");
        assertEquals(View.GONE, MainActivity.appContent.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.appDetail.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.appMenu.getVisibility());
        assertEquals(1, MainActivity.appPressPanel.getChildCount());
        assertEquals(Color.parseColor("#C4DF9B"), MainActivity.tvAppInfo.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFBF00"), MainActivity.tvUninstallApp.getCurrentTextColor());

        // Tapping the overlay closes the first menu, so the second long-press opens it from the
        // closed state.
        MainActivity.appDetail.performClick();
        longPress("Maps");
        assertEquals(View.VISIBLE, MainActivity.appMenu.getVisibility());
        assertEquals(Color.parseColor("#ACACAC"), MainActivity.tvAppInfo.getCurrentTextColor());
        assertEquals(Color.parseColor("#ACACAC"), MainActivity.tvUninstallApp.getCurrentTextColor());
    }

    /**
     * Each row must start its intent with the long-pressed package in the data or text, then close
     * the menu.
     */
    @Test
    public void menuRowsActOnTheLongPressedAppAndCloseTheMenu() {
        longPress("Notes Pro");
        tapRow(MainActivity.tvAppInfo);
        Intent info = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.notes", info.getDataString());
        assertMenuClosed();

        longPress("Notes Pro");
        tapRow(MainActivity.tvShareApp);
        Intent share = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", share.getStringExtra(Intent.EXTRA_TEXT));

        longPress("Notes Pro");
        tapRow(MainActivity.tvUninstallApp);
        Intent uninstall = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());

        // Every row tap closes the menu, so Maps is long-pressed again before each one. With a
        // system cell, no row starts anything.
        for (TextView row : new TextView[]{MainActivity.tvAppInfo, MainActivity.tvShareApp, MainActivity.tvUninstallApp}) {
            longPress("Maps");
            tapRow(row);
            assertNull(app.getNextStartedActivity());
            assertMenuClosed();
        }

        // With an app selected, the overlay matches no row, so it only closes the menu.
        longPress("Notes Pro");
        MainActivity.appDetail.performClick();
        assertNull(app.getNextStartedActivity());
        assertMenuClosed();
    }
}
