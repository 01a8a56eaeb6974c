package dpm.ge.callofduty;

/**
 * Process-wide flags in static fields. They fall back to these defaults whenever the process
 * restarts.
 */
public class constant {
    public static boolean adMarkWeatherStatus;
    public static boolean settingLauncherDefault =false;
    public static boolean batteryManualStatus =false;
    public static boolean isRun=false;
}
