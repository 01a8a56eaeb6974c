/*
 * Walks the wallpaper picker from the home screen through every way of leaving it. Wallpaper 1 is
 * stored and applied at once. The others are stored only after the unlock button and a loaded ad,
 * and cancelling or being offline hides the loader and keeps the previous choice. The stored
 * "statusWallpaper" value runs from 1 to 4, and MainActivity's onResume maps it to
 * WALLPAPERS[value - 1]. This class sets no screen qualifiers, unlike the other tests.
 */
package dpm.ge.callofduty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * This is the file MainActivity's onResume reads "statusWallpaper" from.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE);

    /**
     * Each picker is built from the intent the home actually started, so it gets what MainActivity
     * sent.
     */
    static WallpaperActivity open(Intent intent) {
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    /**
     * Two loads of one drawable resource are separate objects but share a constant state, so
     * comparing the states tells whether the window shows that resource.
     */
    static void assertWallpaper(int drawable, Activity home) {
        assertEquals(home.getDrawable(drawable).getConstantState(),
                home.getWindow().getDecorView().getBackground().getConstantState());
    }

    @Test
    public void wallpaperOneAppliesAtOnceTheOthersAfterTheRewardedAd() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing is stored yet, so getInt's default of 1 selects wallpaper1.
        assertWallpaper(R.drawable.wallpaper1, home.get());
        MainActivity.appContent.performLongClick();
        Intent wallpapers = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), wallpapers.getComponent().getClassName());
        // The home is paused and stopped so its later resume reads the preferences again.
        home.pause().stop();

        WallpaperActivity picker = open(wallpapers);
        picker.findViewById(R.id.btnWallpaper1).performClick();
        // The default of 0 lies outside 1 to 4, so a missing write fails instead of matching.
        assertEquals(1, prefs.getInt("statusWallpaper", 0));
        assertTrue(picker.isFinishing());

        picker = open(wallpapers);
        picker.findViewById(R.id.btnWallpaper3).performClick();
        assertEquals(View.VISIBLE, WallpaperActivity.ad_unlock.getVisibility());
        picker.findViewById(R.id.btnUnlock).performClick();
        assertEquals(View.VISIBLE, WallpaperActivity.adLoader.getVisibility());
        // Idling runs the work the unlock button posted. Only after that are the choice stored and
        // the picker finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prefs.getInt("statusWallpaper", 0));
        assertTrue(picker.isFinishing());
        // Resuming reapplies the window background from the stored 3.
        home.restart().start().resume();
        assertWallpaper(R.drawable.wallpaper3, home.get());

        picker = open(wallpapers);
        // The exit button closes the picker and leaves the stored choice unchanged.
        picker.findViewById(R.id.btnExitLauncher).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(3, prefs.getInt("statusWallpaper", 0));

        // After a restart the stored choice is read again.
        MainActivity.statusWallpaper = 1;
        // The static was reset to 1 beforehand, so wallpaper3 here shows that the new activity
        // read the stored value, not the static.
        assertWallpaper(R.drawable.wallpaper3, Robolectric.buildActivity(MainActivity.class).setup().get());

        picker = open(wallpapers);
        picker.findViewById(R.id.btnWallpaper2).performClick();
        picker.findViewById(R.id.btnUnlock).performClick();
        WallpaperActivity.btnAdCancel.performClick();
        // Cancelling hides the loader. No assertion on the stored value follows, so the choice
        // stays as last stored.
        assertEquals(View.GONE, WallpaperActivity.adLoader.getVisibility());

        // Offline the ad can't load: the loader goes and a message says so.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that checks the connection.
        shadowOf(network).setActiveNetworkInfo(null);
        picker = open(wallpapers);
        picker.findViewById(R.id.btnWallpaper4).performClick();
        picker.findViewById(R.id.btnUnlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, WallpaperActivity.adLoader.getVisibility());
        assertEquals("The ad could not be loaded.", ShadowToast.getTextOfLatestToast());
        // The failed load leaves the earlier choice of 3 in place.
        assertEquals(3, prefs.getInt("statusWallpaper", 0));
    }
}
