package dpm.ge.callofduty;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The home screen: a grid of app cells bound to appsAdapter. Its views and values are statics,
 * as appsAdapter and ntfservice reach them without an instance.
 */
public class MainActivity extends AppCompatActivity {
    public static View appContent, appDetail, appMenu;
    public static ViewGroup appPressPanel;
    public static TextView tvAppInfo, tvShareApp, tvUninstallApp, badgeMsg, badgeMissCall;
    public static ImageView imgAppInfo, imgShareApp, imgUninstallApp;
    public static int widthDevice, heightDevice;
    public static int statusWallpaper = 1;
    /**
     * True while the launcher is in front, when ntfservice reloads the grid at once.
     */
    public static boolean statusInApp;
    public static boolean ServiceIsOn;
    static RecyclerView appsGrid;
    static final int[] WALLPAPERS = {R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3, R.drawable.wallpaper4};
    final AppListener appListener = new AppListener();

    /**
     * Each label that appsAdapter's click handler names, then the package that its branch opens,
     * or the label again where the branch names none.
     */
    static final String[] SYSTEM_APPS = {
            "Photos", "Photos", "Notes", "com.example.android.notepad", "Camera", "Camera",
            "Music", "Music", "Maps", "com.google.android.apps.maps", "Clock", "Clock",
            "YouTube", "YouTube", "Mail", "com.google.android.gm", "App Store", "com.android.vending",
            "Safari", "com.android.chrome", "Facebook", "com.facebook.katana",
            "Messenger", "com.facebook.orca", "Instagram", "com.instagram.android", "Files", "Files",
            "Calculator", "com.android.calculator2", "My Calendar", "com.android.calendar"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        widthDevice = metrics.widthPixels;
        heightDevice = metrics.heightPixels;

        appContent = findViewById(R.id.appContent);
        appsGrid = findViewById(R.id.appsGrid);
        badgeMsg = findViewById(R.id.badgeMsg);
        badgeMissCall = findViewById(R.id.badgeMissCall);
        appDetail = findViewById(R.id.appDetail);
        appPressPanel = findViewById(R.id.appPressPanel);
        appMenu = findViewById(R.id.appMenu);
        tvAppInfo = findViewById(R.id.tvAppInfo);
        tvShareApp = findViewById(R.id.tvShareApp);
        tvUninstallApp = findViewById(R.id.tvUninstallApp);
        imgAppInfo = findViewById(R.id.imgAppInfo);
        imgShareApp = findViewById(R.id.imgShareApp);
        imgUninstallApp = findViewById(R.id.imgUninstallApp);

        appsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        reloadApps(this);
        // A cell dragged over another moves there; no swipe.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView grid, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
                ((ItemTouchHelperAdapter) grid.getAdapter()).onItemMove(dragged.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(appsGrid);

        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(appListener, packages);

        // The grid wraps its cells: a long-press on the background below them opens the wallpapers.
        appContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(MainActivity.this, WallpaperActivity.class));
                return true;
            }
        });
        // Each row acts on the app of the last long-press; a system cell leaves appBundle empty.
        // A tap on the overlay outside the menu matches no row and only closes the menu.
        View.OnClickListener menuRow = new View.OnClickListener() {
            @Override
            public void onClick(View row) {
                String bundle = appsAdapter.appBundle;
                if (!bundle.isEmpty()) {
                    if (row == tvAppInfo.getParent()) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + bundle)));
                    } else if (row == tvShareApp.getParent()) {
                        startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + bundle));
                    } else if (row == tvUninstallApp.getParent()) {
                        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + bundle)));
                    }
                }
                closeMenu();
            }
        };
        for (View label : new View[]{tvAppInfo, tvShareApp, tvUninstallApp}) {
            ((View) label.getParent()).setOnClickListener(menuRow);
        }
        appDetail.setOnClickListener(menuRow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(appListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusInApp = true;
        statusWallpaper = getSharedPreferences("launcher", MODE_PRIVATE).getInt("statusWallpaper", 1);
        getWindow().setBackgroundDrawableResource(WALLPAPERS[statusWallpaper - 1]);
        // Counts that ntfservice took while the launcher was behind another app.
        if (ntfservice.reloadStatusNotifi) {
            reloadApps(this);
        }
        ((appsAdapter) appsGrid.getAdapter()).updateCalender();
    }

    @Override
    protected void onPause() {
        super.onPause();
        statusInApp = false;
    }

    /**
     * Takes the icon copy away, hides the menu and shows the grid again.
     */
    static void closeMenu() {
        appPressPanel.removeAllViews();
        appMenu.setVisibility(View.INVISIBLE);
        appDetail.setVisibility(View.GONE);
        appContent.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the grid anew: a cell for each of SYSTEM_APPS, its package behind the "system*--"
     * marker, then one for each installed app with a launcher entry. No reload is due after it.
     */
    public static void reloadApps(Context context) {
        ntfservice.reloadStatusNotifi = false;
        ArrayList<appItems> items = new ArrayList<>();
        for (int i = 0; i < SYSTEM_APPS.length; i += 2) {
            items.add(appCell(SYSTEM_APPS[i], "system*--" + SYSTEM_APPS[i + 1],
                    context.getDrawable(R.drawable.system_app)));
        }
        items.addAll(launcherApps(context, null));
        appsGrid.setAdapter(new appsAdapter(appsGrid.getContext(), items));
    }

    /**
     * The cells of the launcher entries of packageName, or of every app when it is null.
     */
    static ArrayList<appItems> launcherApps(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ArrayList<appItems> cells = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            cells.add(appCell(info.loadLabel(pm).toString(), info.activityInfo.packageName, info.loadIcon(pm)));
        }
        return cells;
    }

    static appItems appCell(String name, String packageName, Drawable icon) {
        appItems cell = new appItems();
        cell.setName(name);
        cell.setPackageName(packageName);
        cell.setImgIcon(icon);
        return cell;
    }
}
