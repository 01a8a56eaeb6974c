package dpm.ge.callofduty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the grid in step with installs and removals; MainActivity registers it while it lives.
 */
public class AppListener extends BroadcastReceiver {
    /**
     * Position of the cell last long-pressed, whose app the menu may uninstall; -1 when none.
     */
    public static int removeItem = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An update sends a removal and an install of its own: the cell stays.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        appsAdapter grid = (appsAdapter) MainActivity.appsGrid.getAdapter();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (packageName.equals(appsAdapter.appBundle)) {
                grid.onItemDismiss(removeItem);
            }
        } else {
            for (appItems cell : MainActivity.launcherApps(context, packageName)) {
                grid.addItem(grid.getItemCount(), cell);
            }
        }
    }
}
