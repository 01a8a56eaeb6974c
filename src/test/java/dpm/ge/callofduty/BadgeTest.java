/*
 * Drives the notification listener by calling its callbacks directly with hand-built
 * notifications, then reads the grid and home badges. It first checks that the manifest declares
 * the service under the listener interface with the bind permission. The test posts for an
 * installed app, the messaging package and the phone's missed-call tag, removes one, and posts
 * again while the launcher is paused. Finally it destroys the service and checks that nothing
 * restarts it.
 */
package dpm.ge.callofduty;

import static dpm.ge.callofduty.LauncherTest.cell;
import static dpm.ge.callofduty.LauncherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BadgeTest {
    /**
     * Only package, tag and text vary. The id is 1 and the post time 0 every time, so two calls
     * with the same arguments build alike notifications. The package is passed both as the package
     * and as the op package.
     */
    static StatusBarNotification notification(String packageName, String tag, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setContentText(text).build();
        return new StatusBarNotification(packageName, packageName, 1, tag, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    @Test
    public void notificationsRaiseTheBadgesAndARemovalClearsTheAppsCount() {
        LauncherTest.install("com.example.notes", "Notes Pro");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<ntfservice> controller = Robolectric.buildService(ntfservice.class).create();
        ntfservice service = controller.get();
        // The first service resolved for the listener interface must be ntfservice. Without the
        // bind permission, the system would not bind a listener.
        ServiceInfo listener = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE), 0).get(0).serviceInfo;
        assertEquals(ntfservice.class.getName(), listener.name);
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission);

        StatusBarNotification chat = notification("com.example.notes", "chat", "hello");
        // A single post for the app's package raises its grid badge to one.
        service.onNotificationPosted(chat, null);
        assertEquals("1", text(cell("Notes Pro"), R.id.badge));

        // The same message posted twice must still show one on the message badge, not two.
        service.onNotificationPosted(notification("com.android.mms", null, "see you"), null);
        service.onNotificationPosted(notification("com.android.mms", null, "see you"), null);
        assertEquals(View.VISIBLE, MainActivity.badgeMsg.getVisibility());
        assertEquals("1", MainActivity.badgeMsg.getText().toString());

        // A notification from the phone package tagged as a missed call raises the missed-call
        // badge.
        service.onNotificationPosted(notification("com.android.phone", "MissedCallNotifier", "Missed call"), null);
        assertEquals(View.VISIBLE, MainActivity.badgeMissCall.getVisibility());
        assertEquals("1", MainActivity.badgeMissCall.getText().toString());

        // Removing the app's only notification drops its count, so the badge hides and reads "".
        service.onNotificationRemoved(chat);
        assertEquals("", text(cell("Notes Pro"), R.id.badge));

        // A count taken while another app is in front shows when the launcher returns.
        home.pause();
        // While paused, statusInApp is false, so the grid is not reloaded at once. The count shows
        // only after onResume sees reloadStatusNotifi and calls reloadApps.
        service.onNotificationPosted(chat, null);
        home.resume();
        assertEquals("1", text(cell("Notes Pro"), R.id.badge));

        // Once destroyed the listener stays down: it starts no new instance of itself.
        controller.destroy();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
