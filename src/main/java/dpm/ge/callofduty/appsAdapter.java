package dpm.ge.callofduty;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Grid adapter for the launcher's app cells. It also drives the long-press menu views held as
 * statics on MainActivity and launches apps on tap.
 */
public class appsAdapter extends RecyclerView.Adapter<appsAdapter.ItemsViewHolder> implements ItemTouchHelperAdapter{

    private ArrayList<appItems> mItemMain;

    private Context mContext;

    /**
     * Package chosen by the last long-press. Items marked "system*--" leave it empty, and the menu
     * then shows its disabled icons and grey text.
     */
    public static String appBundle = "";
    /**
     * Shared across instances: every adapter built overwrites editor and reader. Both point at the
     * "launcher" prefs file that ntfservice writes badge counts into.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences reader;
    String MY_PREFS_NAME="launcher";
    LayoutInflater LIF;

    public int  counter=0;
    Timer timer;
    private TimerTask timerTask;

    /**
     * Position of the "My Calendar" cell as of its last bind. It stays 0 until that cell is bound
     * once.
     */
    int itemCalender=0;
    /**
     * Redraws only the calendar cell, so the weekday and date shown can follow the current day
     * without a full refresh.
     */
    public void updateCalender(){
this.notifyItemRangeChanged(itemCalender,1);
    }
    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.apps_cell,parent,false);
        view.setTag("0");
        return new ItemsViewHolder(view);
    }
    /**
     * position must be in 0..size. The list is the caller's own ArrayList, so the insert changes
     * it for the caller too.
     */
    public void addItem(int position,appItems appItems){
        mItemMain.add(position, appItems);
        notifyItemInserted(position);
    }
    @Override
    public int getItemCount() {
        return mItemMain.size();
    }

    /**
     * Each position is its own view type, so a holder is only reused at the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onItemDismiss(int position) {

        // Any failure is swallowed, for example an out-of-range position, and removeItem is then
        // left unchanged. On success it resets to -1 so no removal stays pending.
        try {
            mItemMain.remove(position);
            notifyItemRemoved(position);
            AppListener.removeItem=-1;
            Log.d("notifyItemRemoved",""+position);
        }catch (Exception e){ }
    }
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.d("onItemMove",mItemMain.get(fromPosition).getName());
        Log.d("onItemMove",mItemMain.get(toPosition).getName());
        // Adjacent swaps shift every item in between by one. Moving 1 to 4 in [A,B,C,D,E] gives
        // [A,C,D,E,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mItemMain, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mItemMain, i, i - 1);
            }
        }
        // Every cell is rebound, which also refreshes the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }
    /**
     * Both prefs handles open the same file: "launcher" and MY_PREFS_NAME hold the same name.
     */
    public appsAdapter(Context context, ArrayList<appItems> item){
        this.mContext=context;
        mItemMain=item;
        editor = context.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit();
        reader = this.mContext.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder viewHolder, final int position) {

        appItems itm = mItemMain.get(position);
        final Drawable imgIcon = itm.getImgIcon();
        final String appName = itm.getName();
        final String appPackageName=itm.getPackageName();


        viewHolder.imgView.setTag(appName);
        viewHolder.appName.setText(appName);
        viewHolder.imgView.setImageDrawable(imgIcon);
        // Badge counts are keyed by package name without the "system*--" marker. ntfservice writes
        // under the plain package name, and a tap resets this key.
        int badgeCount = reader.getInt(mItemMain.get(position).getPackageName().replace("system*--",""), 0);


        if(badgeCount !=0){
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.badge.setText(""+badgeCount);

        }else{
            viewHolder.badge.setVisibility(View.GONE);

        }
        // The calendar cell is matched by its label, not its package. Its text shows today's
        // weekday and day of month.
        if(appName.equals("My Calendar")){
            itemCalender=position;
            Calendar calendar = Calendar.getInstance();
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the order of these
            // checks.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            String dyName="";
            if(Calendar.MONDAY==day){
                dyName="Monday";
            }else if(Calendar.TUESDAY==day ){
                dyName="Tuesday";
            }else if(Calendar.WEDNESDAY==day ){
                dyName="Wednesday";
            }else if(Calendar.THURSDAY==day){
                dyName="Thursday";
            }else if(Calendar.FRIDAY==day){
                dyName="Friday";
            }else if(Calendar.SATURDAY==day){
                dyName="Saturday";
            }else if(Calendar.SUNDAY==day){
                dyName="Sunday";
            }
            viewHolder.txtday.setText(dyName);

            String todayNumber=calendar.get(Calendar.DAY_OF_MONTH)+"";




            viewHolder.noday.setText(todayNumber);
            viewHolder.txtday.setVisibility(View.VISIBLE);
            viewHolder.noday.setVisibility(View.VISIBLE);

        }



        // Long-press hides the app grid and marks this position for removal. It then shows the
        // detail menu next to an enlarged copy of the icon.
        viewHolder.imgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) { MainActivity.appContent.setVisibility(View.GONE);

                try {

                    AppListener.removeItem=position;
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    Log.d("itemsAdapter", mItemMain.get(position).getPackageName());
                    // Entries carrying the "system*--" marker get no app info, share or uninstall
                    // actions.
                    if (mItemMain.get(position).getPackageName().indexOf("system*--") != -1) {
                        appBundle = "";
                        MainActivity.tvAppInfo.setTextColor(Color.parseColor("#ACACAC"));
                        MainActivity.tvShareApp.setTextColor(Color.parseColor("#ACACAC"));
                        MainActivity.tvUninstallApp.setTextColor(Color.parseColor("#ACACAC"));

                        MainActivity.imgAppInfo.setImageResource(R.mipmap.app_icon_deact);
                        MainActivity.imgShareApp.setImageResource(R.mipmap.share_app_deact);
                        MainActivity.imgUninstallApp.setImageResource(R.mipmap.delete_deact);

                    } else {
                        appBundle = mItemMain.get(position).getPackageName();
                        MainActivity.tvAppInfo.setTextColor(Color.parseColor("#C4DF9B"));
                        MainActivity.tvShareApp.setTextColor(Color.parseColor("#C4DF9B"));
                        MainActivity.tvUninstallApp.setTextColor(Color.parseColor("#FFBF00"));

                        MainActivity.imgAppInfo.setImageResource(R.mipmap.app_icon);
                        MainActivity.imgShareApp.setImageResource(R.mipmap.share_app);
                        MainActivity.imgUninstallApp.setImageResource(R.mipmap.delete);
                    }

                    MainActivity.appDetail.setVisibility(View.VISIBLE);


                    // The VibrationEffect overload only exists from API 26. Both branches buzz for
                    // 70 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        //deprecated in API 26
                        vibrator.vibrate(70);
                    }


                    // The floating copy is drawn from the cell's drawing cache, so it matches what
                    // is on screen, badge included.
                    final ImageView imgAppIcon = new ImageView(mContext);
                    imgAppIcon.setImageBitmap(getBitmap(viewHolder.imgMadeIn));
                    // The copy is 30 px larger in each dimension. A 100 px icon becomes 130 px.
                    imgAppIcon.setLayoutParams(new ViewGroup.LayoutParams(viewHolder.imgView.getLayoutParams().width + 30, viewHolder.imgView.getLayoutParams().height + 30));

                    int[] coordinates = new int[2];
                    viewHolder.imgView.getLocationOnScreen(coordinates);

                    final int x = coordinates[0];
                    final int y = coordinates[1];

                    // Moving back by half the extra 30 px keeps the copy centred on the original
                    // icon.
                    imgAppIcon.setX(x - 15);
                    imgAppIcon.setY(y - 15);
                    MainActivity.appPressPanel.addView(imgAppIcon);

                    // Delaying by 150 ms lets the newly shown detail views lay out before the menu
                    // is placed.
                    Handler handle = new Handler();
                    handle.postDelayed(new Runnable() {
                        // Icons in the left half put the menu's left edge at x. Otherwise the
                        // menu's right edge lines up with the icon's right edge.
                        public void run() {
                            // Place the menu beside the icon, keeping it on screen
                            if ((MainActivity.widthDevice / 2) > x) {
                                MainActivity.appMenu.setX(x);
                            } else {
                                MainActivity.appMenu.setX((x - MainActivity.appMenu.getLayoutParams().width) + viewHolder.imgView.getLayoutParams().width);
                            }
                            // The space check counts the copy's height twice plus the menu's
                            // height. If that runs past the screen, the menu goes 30 px above the
                            // icon using its measured height; otherwise it goes 10 px below the
                            // copy.
                            if ((y + imgAppIcon.getLayoutParams().height + MainActivity.appMenu.getLayoutParams().height + imgAppIcon.getLayoutParams().height) > MainActivity.heightDevice) {
                                MainActivity.appMenu.setY(y - MainActivity.appMenu.getMeasuredHeight() - 30);
                            } else {
                                MainActivity.appMenu.setY(y + imgAppIcon.getLayoutParams().height + 10);
                            }
                            MainActivity.appMenu.setVisibility(View.VISIBLE);


                        }
                    }, 150);




                } catch (Exception e) {
                    Log.d("ErrorMenu", e.toString());
                }
                return true;
            }
        });

        // A tap first clears the badge, then picks a target by label. Labels not listed fall
        // through to the stored package's launch intent.
        viewHolder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the cleared count is on disk before the app
                // opens.
                try {
                    appsAdapter.editor.putInt(appPackageName.replace("system*--", ""), 0);
                    appsAdapter.editor.commit();
                    viewHolder.badge.setVisibility(View.GONE);
                }catch (Exception e){}
                if(appName.equals("Photos")) {

                    try {
                        Intent i = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("content://media/internal/images/media"));
                        // From API 28, starting an activity from a non-Activity context throws
                        // unless FLAG_ACTIVITY_NEW_TASK is set. Every branch adds it there.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(i);
                    } catch (Exception e) {
                    }
                }else if(appName.equals("Notes")) {
                    // Each candidate package is tried in turn. A missing app has no launch intent,
                    // and the failure moves on to the next one.
                    try {
                        Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.example.android.notepad");
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(LaunchIntent);
                    } catch (Exception e) {
                        try{
                            Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.samsung.android.app.memo");
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            }
                            mContext.startActivity(LaunchIntent);
                        }catch (Exception e2){}

                    }

                }else if(appName.equals("Camera")) {
                    try {
                        // Finds the activity that handles image capture and opens it as a main
                        // entry, not for a result, so no photo comes back.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, 0);
                        Intent i = new Intent();
                        i.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        i.setAction(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(i);
                    } catch (Exception e) {
                    }

                }else if(appName.equals("Music")) {

                    try {
                        Intent i;
                        // From API 15 a selector intent picks the default music app. Older
                        // versions use the category on a view intent.
                        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            i = Intent.makeMainSelectorActivity(
                                    Intent.ACTION_MAIN,Intent.CATEGORY_APP_MUSIC);
                        } else {
                            i = new Intent(Intent.ACTION_VIEW);
                            i.addCategory(Intent.CATEGORY_APP_MUSIC);
                        }
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(i);
                    } catch (Exception e) {
                    }

                }else if(appName.equals("Maps")) {
                    // Opens the Maps activity by class name. If that fails, the catch opens the
                    // maps web address instead.
                    try {
                        Intent n = new Intent(Intent.ACTION_VIEW);
                        n.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                        n.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            n.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(n);
                    } catch (Exception e) {

                        // This fallback is outside any try, so a failure here leaves the click
                        // handler with an exception.
                        Intent i = new Intent(Intent.ACTION_VIEW,  Uri.parse("http://maps.google.com"));
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(i);

                    }

                }else if(appName.equals("Clock")) {
                    try {
                        // The set-alarm screen serves as the clock app's entry.
                        Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(i);


                    } catch (Exception e) {
                    }

                }else if(appName.equals("YouTube")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("vnd.youtube://"));
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(i);
                    } catch (Exception e) {
                    }

                }else if(appName.equals("Mail")) {
                    try {



                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_APP_EMAIL);
                        i.setPackage("com.google.android.gm");
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }

                        mContext.startActivity(i);
                    } catch (Exception e) {
                    }

                }else if(appName.equals("App Store")) {
                    // Restricting to the store package lets the system resolve that app's main
                    // activity.
                    try {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.setPackage("com.android.vending");
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }

                        mContext.startActivity(i);
                    } catch (Exception e) {
                    }
                }else if(appName.equals("Safari")) {
                    // A browser category with the package pinned. A missing browser app is
                    // ignored.
                    Intent openLinkIntent = new Intent();
                    openLinkIntent.addCategory(Intent.CATEGORY_APP_BROWSER);
                    openLinkIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    openLinkIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openLinkIntent.setPackage("com.android.chrome");
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                        openLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
                    try{
                        mContext.startActivity(openLinkIntent);
                    }catch (ActivityNotFoundException ex){}


                }else if(appName.equals("Facebook")) {
                    // Starts the named login activity of the app directly. Any failure is ignored.
                    try {
                        Intent i = new Intent(Intent.CATEGORY_LAUNCHER);
                        i.setClassName("com.facebook.katana",
                                "com.facebook.katana.LoginActivity");
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(i);


                    } catch (Exception e) {
                    }
                }else if(appName.equals("Messenger")) {
                    // If the app can't be launched, its store listing is opened instead.
                    try
                    {
                        Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(LaunchIntent);
                    }
                    catch (Exception ex)
                    {
                        try
                        {
                            // The market: scheme needs a store app. Without one, the same listing
                            // opens as a web page.
                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.orca")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                            }
                        }catch (Exception err){}

                    }

                }
                else if(appName.equals("Instagram")) {
                    Uri uri = Uri.parse("https://instagram.com/");
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                    instagramIntent.setPackage("com.instagram.android");
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                        instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
                    // With the app missing, the same address opens in whatever handles web links.
                    try {
                        mContext.startActivity(instagramIntent);
                    } catch (ActivityNotFoundException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://instagram.com/")));
                    }

                }else if(appName.equals("Files")) {
                    // A document picker for any type stands in for a file manager. A toast
                    // explains when nothing can handle it.
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }

                    try {
                        mContext.startActivity(i);
                    } catch (ActivityNotFoundException e) {

                        Toast.makeText(mContext,"There are no file explorer clients installed."
                                , Toast.LENGTH_SHORT).show();

                    }
                }else if(appName.equals("Calculator")) {

                    // Tries the stock calculator by class name, then the other vendor package.
                    // Failures of both are ignored.
                    try{
                        Intent myIntent = new Intent();
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
                        mContext.startActivity(myIntent);
                    }catch (Exception e){
                        try{

                            Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.popupcalculator");
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            }
                            mContext.startActivity(LaunchIntent);
                        }catch (Exception err){}


                    }

                }else if(appName.equals("My Calendar")) {

                    // Three calendar apps are tried in order, and the first that starts wins.
                    try{
                        Intent myIntent = new Intent();
                        myIntent.setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        mContext.startActivity(myIntent);
                    }catch (Exception e){
                        try{

                            Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.samsung.android.calendar");
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            }
                            mContext.startActivity(LaunchIntent);

                        }catch (Exception e2){

                            try{

                                Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.google.android.calendar");
                                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                                    LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                }
                                mContext.startActivity(LaunchIntent);
                            }catch (Exception e3){}


                        }

                    }

                } else{

                     // Looks up the launch intent for the stored package, which includes any
                     // "system*--" marker as stored. A package with none, such as an app removed
                     // since, leaves the tap without effect.
                     Log.d("LauncherTask",mItemMain.get(position).getPackageName());
                    Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mItemMain.get(position).getPackageName());
                    if (LaunchIntent == null) return;
                   LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    Log.d("LauncherTask",mItemMain.get(position).getPackageName());
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                        LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
try {
    mContext.startActivity(LaunchIntent);
}catch (Exception e){
    Log.d("LauncherTask",e.toString());
}


                }
            }
        });
    }


    public class ItemsViewHolder extends RecyclerView.ViewHolder{
        public View vm ;
        public ImageView imgView;
        public TextView appName;
        public TextView noday;
        public TextView badge;
        public RelativeLayout imgMadeIn;
        public TextView txtday;

        public ItemsViewHolder(View v) {
            super(v);
            vm = v;
            badge = vm.findViewById(R.id.badge);
            imgMadeIn = vm.findViewById(R.id.imgMadeIn);
            imgView = v.findViewById(R.id.appIcon);
            txtday = v.findViewById(R.id.txtday);
            noday= v.findViewById(R.id.noday);

            appName = v.findViewById(R.id.appName);
            imgView.setTag("0");
        }
    }
    /**
     * Returns the view's own drawing-cache bitmap. It stays owned by the view and is rebuilt
     * whenever the cache is rebuilt.
     */
    public Bitmap getBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Any failure, such as a bad URL, a network error or undecodable data, is logged and gives
     * null. The fetch blocks the calling thread.
     */
    private Bitmap loadImageWeather(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection connection = imageUrl.openConnection();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            Log.d("imgErr", e.toString());
        }
        return null;
    }

}
