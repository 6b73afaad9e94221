package wmt.common.app;

/**
 * Application-wide default values read from the user's preferences node.
 */
public final class AppDefaults
{
    private AppDefaults()
    {
    }

    /**
     * The value written for a newly enabled (checked) row.
     */
    // Read from StatusTableModel's comment ("the application's enabled value rather than 1"): kept
    // as a preference under the application's node; 1 when none is set.
    public static int getEnabledValue()
    {
        return AppPrefs.getNode().getInt("EnabledValue", 1);
    }
}
