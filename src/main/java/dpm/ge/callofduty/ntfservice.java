package dpm.ge.callofduty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;

/**
 * Counts incoming notifications per package in the "launcher" prefs for the grid's badges. It
 * updates MainActivity's message and missed-call badges directly.
 */
public class ntfservice extends NotificationListenerService {
    public static boolean reloadStatusNotifi=false;
    public static SharedPreferences.Editor editor;
    Context context;
    public static SharedPreferences reader;
    public static int ScrollPosition=0;
    String MY_PREFS_NAME="launcher";
    String lastMessage="";


    /**
     * A "STOP" start request ends the service. A null intent is caught and ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            String action = intent.getAction();
            if (action != null && action.equals("STOP")) {
                stopSelf();
            }

        }catch (Exception e){}
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            context=this.getApplicationContext();
            // The same prefs file as appsAdapter, so counts written here appear as badges there.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            reader = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        }catch (Exception e){}
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * Every failure is swallowed, for example reader still being null if onCreate failed.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap ranking) {
        super.onNotificationPosted(sbn, ranking);
        try {

            String pkg = sbn.getPackageName();
            // Untagged notifications are counted only for com.android.mms. Those from other
            // packages add nothing.
            if(sbn.getTag()==null){
                if (sbn.getNotification().extras.get("android.text")!=null){
                    String notifyTitle=sbn.getPackageName()+sbn.getNotification().extras.get("android.text");
                    if(pkg.equals("com.android.mms")){

                        // Reposts with the same package and text count once. lastMessage lives
                        // only in this instance's memory.
                        if(!lastMessage.equals(notifyTitle)){
                            lastMessage=notifyTitle;
                            int increase = reader.getInt(pkg, 0) + 1;
                            editor.putInt(pkg, increase);
                            editor.commit();
                            MainActivity.badgeMsg.setText("" + increase);
                            MainActivity.badgeMsg.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }else{
                Log.d("NotificationIs",pkg);
                Log.d("NotificationIs",""+sbn.getTag());


                // Missed calls are counted under the fixed "MissedCallNotifier" key, whatever
                // package posted them.
                if(sbn.getTag().equals("MissedCallNotifier")){
                    int increase = reader.getInt("MissedCallNotifier", 0) + 1;
                    editor.putInt("MissedCallNotifier",increase);
                    editor.commit();
                    MainActivity.badgeMissCall.setText("" + increase);
                    MainActivity.badgeMissCall.setVisibility(View.VISIBLE);
                }else{
                    // Refreshes the grid only while MainActivity reports the launcher in the
                    // foreground. reloadStatusNotifi records that a reload is due.
                    int increase = reader.getInt(pkg, 0) + 1;
                    editor.putInt(pkg, increase);
                    editor.commit();
                    reloadStatusNotifi=true;
                    if (MainActivity.statusInApp) {
                        MainActivity.reloadApps(context);
                    }

                }


            }



        } catch (Exception x) {




        }
    }
    /**
     * Removing any one notification resets the package's whole count to 0 rather than decrementing
     * it. The missed-call key is left unchanged.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);

        try {

            String pkg = sbn.getPackageName();
            editor.putInt(pkg, 0);
            editor.commit();
            reloadStatusNotifi=true;
            if (MainActivity.statusInApp) {
                MainActivity.reloadApps(context);
            }

        } catch (Exception x) {




        }
    }
    /**
     * Marks the service as off, then asks the system to stop it. stopService starts no new
     * instance, where a "STOP" start request would create one that stops and is destroyed again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            MainActivity.ServiceIsOn=false;

            Intent stopIntent = new Intent(this, ntfservice.class);
            stopIntent.setAction("STOP");
            stopService(stopIntent);
        }catch (Exception k){}


    }



}
