/*
 * Checks the grid's response to package broadcasts and to a drag. The broadcasts reach the
 * AppListener that MainActivity registers. A removal drops a cell only when its package is the one
 * long-pressed and chosen for uninstall, and an install appends the new app's cells at the end.
 * The drag test takes the ItemTouchHelper callback out by reflection and calls onMove as a drag
 * would.
 */
package dpm.ge.callofduty;

import static dpm.ge.callofduty.LauncherTest.cell;
import static dpm.ge.callofduty.LauncherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GridChangesTest {
    @Before
    public void startWithAnInstalledApp() {
        LauncherTest.install("com.example.notes", "Notes Pro");
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The intent carries "package:" data, as the receiver's filter needs, and no EXTRA_REPLACING,
     * so the receiver does not skip it. Idling the main looper delivers the intent before the
     * caller asserts.
     */
    static void broadcast(String action, String packageName) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int cells() {
        return MainActivity.appsGrid.getAdapter().getItemCount();
    }

    @Test
    public void removalOfTheLongPressedAppDropsItsCellAndAnInstallAddsOne() {
        // The count covers the sixteen system cells plus every launcher entry, including Notes
        // Pro.
        int before = cells();
        // The long-press and the uninstall row record Notes Pro as the package and position a
        // removal may drop.
        AppMenuTest.longPress("Notes Pro");
        AppMenuTest.tapRow(MainActivity.tvUninstallApp);

        // The package differs from the one recorded, so the grid keeps its size.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.other");
        assertEquals(before, cells());
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        assertEquals(before - 1, cells());
        assertNull(cell("Notes Pro"));

        // The app must be installed before the broadcast, because the receiver queries launcher
        // entries for the named package. Its cell lands at the last position, before - 1.
        LauncherTest.install("com.example.chess", "Chess");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chess");
        assertEquals(before, cells());
        assertEquals("Chess", text(cell(before - 1), R.id.appName));
    }

    @Test
    public void dragOverAnotherCellMovesItThere() throws Exception {
        RecyclerView grid = MainActivity.appsGrid;
        // mCallback is ItemTouchHelper's private field. The helper is attached as the grid's only
        // item decoration, so index 0 is the helper.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(grid.getItemDecorationAt(0));
        RecyclerView.ViewHolder photos = grid.findViewHolderForAdapterPosition(0);
        int all = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // All four directions can drag, and the swipe flags are 0.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(all, 0), drag.getMovementFlags(grid, photos));

        // Moving Photos from 0 onto 3 shifts cells rather than swapping them. The order Photos,
        // Notes, Camera, Music becomes Notes, Camera, Music, Photos.
        drag.onMove(grid, photos, grid.findViewHolderForAdapterPosition(3));
        assertEquals("Notes", text(cell(0), R.id.appName));
        assertEquals("Music", text(cell(2), R.id.appName));
        assertEquals("Photos", text(cell(3), R.id.appName));
    }
}
