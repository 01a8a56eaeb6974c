package dpm.ge.callofduty;

/**
 * Keeps the grid in step with installs and removals.
 */
public class AppListener {
    /**
     * Position of the cell last long-pressed, whose app the menu may uninstall; -1 when none.
     */
    public static int removeItem = -1;
}
