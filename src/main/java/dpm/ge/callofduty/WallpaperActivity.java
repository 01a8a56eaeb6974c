/*
 * Lets the user pick one of four wallpapers and saves the choice as an int under "statusWallpaper"
 * in the "launcher" preferences, also copying it into MainActivity.statusWallpaper. Tile 1 is
 * applied at once and the screen closes. Tiles 2 to 4 only record a pending number and open the
 * unlock panel. Unlock loads a rewarded ad, and the pending number is saved only when the user
 * earns the reward. The pending number, held in statusWallpaperNew, and the loader's visibility
 * are the state shared between the click handlers and the ad callbacks.
 */
package dpm.ge.callofduty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class WallpaperActivity extends AppCompatActivity {
    /**
     * Replaced on every loadAd call, so showAd always acts on the most recently requested ad.
     */
    private RewardedAd rewardedAd;
    LinearLayout btnWallpaper1,btnWallpaper2,btnWallpaper3,btnWallpaper4;
    TextView btnUnlock,btnExitLauncher;
    /**
     * Static, so other classes can reach these views; they are reassigned each time onCreate runs.
     */
    public static TextView btnAdCancel;
    public static LinearLayout ad_unlock,adLoader;
    String MY_PREFS_NAME = "launcher";
    /**
     * Both objects open the same "launcher" file; the editor does the writes and the reader is not
     * used in this class.
     */
    public static SharedPreferences reader;
    public static SharedPreferences.Editor editor;
    /**
     * Pending choice written by tiles 2 to 4 and read only in onUserEarnedReward; for example, tap
     * tile 3, then earn the reward, and 3 is stored.
     */
    int statusWallpaperNew = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        reader    = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        ad_unlock=findViewById(R.id.ad_unlock);
        btnUnlock=findViewById(R.id.btnUnlock);
        adLoader=findViewById(R.id.adLoader);
        btnAdCancel=findViewById(R.id.btnAdCancel);

        btnWallpaper1=findViewById(R.id.btnWallpaper1);
        btnWallpaper2=findViewById(R.id.btnWallpaper2);
        btnWallpaper3=findViewById(R.id.btnWallpaper3);
        btnWallpaper4=findViewById(R.id.btnWallpaper4);

        btnUnlock.setText("Unlock");

        btnWallpaper1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.statusWallpaper = 1;
                // commit writes synchronously, so the value is on disk before finish closes the
                // screen.
                editor.putInt("statusWallpaper",1);
                editor.commit();
                WallpaperActivity.this.finish();
            }
        });

        btnWallpaper2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored yet; the choice waits until a reward is earned.
                statusWallpaperNew = 2;
                ad_unlock.setVisibility(View.VISIBLE);
            }
        });

        btnWallpaper3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusWallpaperNew = 3;
                ad_unlock.setVisibility(View.VISIBLE);
            }
        });

        btnWallpaper4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusWallpaperNew = 4;
                ad_unlock.setVisibility(View.VISIBLE);
            }
        });

        btnAdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the loader, and an ad that was already requested is then not shown
                // when it loads.
                adLoader.setVisibility(View.GONE);
            }
        });

        btnExitLauncher=findViewById(R.id.btnExitLauncher);
        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is shown before the load starts because the load callback shows the
                // ad only while the loader is visible.
                ad_unlock.setVisibility(View.GONE);
                adLoader.setVisibility(View.VISIBLE);
                loadAd();
            }
        });

        btnExitLauncher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperActivity.this.finish();
            }
        });
    }

    private void loadAd() {
        // A new ad object is built on each call, so a retry after a failed show starts a fresh
        // load instead of reusing the failed ad.
        rewardedAd = new RewardedAd(this, "YOUR_AD_UNIT_ID");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            // The ad is shown as soon as loading ends, with no further tap, unless Cancel hid the
            // loader meanwhile.
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                if (adLoader.getVisibility() == View.VISIBLE) showAd();
            }
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load: the loader goes and a message says so.
                adLoader.setVisibility(View.GONE);
                Toast.makeText(WallpaperActivity.this, "The ad could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        };
        // Loading is asynchronous; the outcome arrives in one of the two callbacks above.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    private void showAd() {
        // If the ad is not ready, only a debug line is logged and the loader stays on screen.
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }
                @Override
                public void onRewardedAdClosed() {
                    // Runs whether or not a reward was earned; if none was earned, the old
                    // wallpaper stays and the user remains on this screen.
                    ad_unlock.setVisibility(View.GONE);
                    adLoader.setVisibility(View.GONE);

                }
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // Copies the pending tile number, so tapping tile 4 and then earning the
                    // reward stores 4.
                    MainActivity.statusWallpaper = statusWallpaperNew;
                    editor.putInt("statusWallpaper",MainActivity.statusWallpaper);
                    editor.commit();
                    WallpaperActivity.this.finish();
                }
                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // The loader is still visible here, so the new load shows its ad as soon as it
                    // finishes.
                    loadAd();
                }
            };
            rewardedAd.show(this, adCallback);
        }
        else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

}
