/*
 * Defines the fixed set of preference key names as PreferenceKey instances, each created once
 * during class initialisation, so keys can be compared with ==. toString returns the stored name
 * for use as the actual key.
 */
package wmt.common.app;

/**
 * A preference key.
 * Instances are singletons (for use with ==).
 */
public final class PreferenceKey {
    private final String key;

    /**
     * Private, so the instances below are the only ones and identity comparison stays valid.
     */
    private PreferenceKey(final String key) {
        // Checked only when assertions are enabled; otherwise a null name is stored and toString
        // returns null.
        assert !(key == null);
        this.key = key;
    }

    public final String toString() {
        return key;
    }

    /**
     * The only recent-address key with its own public constant. Keys 2 to 10 are private and
     * non-final, and code outside this class reaches them only through recentIpAddresses.
     */
    public static final PreferenceKey recentIpAddress1 = new PreferenceKey("RecentIpAddress1");
    private static PreferenceKey recentIpAddress2 = new PreferenceKey("RecentIpAddress2");
    private static PreferenceKey recentIpAddress3 = new PreferenceKey("RecentIpAddress3");
    private static PreferenceKey recentIpAddress4 = new PreferenceKey("RecentIpAddress4");
    private static PreferenceKey recentIpAddress5 = new PreferenceKey("RecentIpAddress5");
    private static PreferenceKey recentIpAddress6 = new PreferenceKey("RecentIpAddress6");
    private static PreferenceKey recentIpAddress7 = new PreferenceKey("RecentIpAddress7");
    private static PreferenceKey recentIpAddress8 = new PreferenceKey("RecentIpAddress8");
    private static PreferenceKey recentIpAddress9 = new PreferenceKey("RecentIpAddress9");
    private static PreferenceKey recentIpAddress10 = new PreferenceKey("RecentIpAddress10");

    /**
     * Static fields initialise in text order, so the ten keys above already exist when this array
     * is built; moving it above them would fill it with nulls. Index 0 holds RecentIpAddress1 and
     * index 9 holds RecentIpAddress10.
     */
    public static final PreferenceKey[] recentIpAddresses =
       {recentIpAddress1, recentIpAddress2, recentIpAddress3, recentIpAddress4,
        recentIpAddress5, recentIpAddress6, recentIpAddress7, recentIpAddress8,
        recentIpAddress9, recentIpAddress10};

    public static final PreferenceKey recentSoftwarePackPath = new PreferenceKey("RecentSoftwarePackPath");

    public static final PreferenceKey licenseDirectoryPath = new PreferenceKey("LicenseDirectoryPath");

    public static final PreferenceKey exportDirectoryPath = new PreferenceKey("ExportDirectoryPath");

    // logins
    static {
        // The instance is created and then dropped, so no field exposes this name and nothing can
        // be compared against it.
        new PreferenceKey("PreviousLoggedInUser");
    }

    // Layout Persistence
    public static final PreferenceKey defaultWindowLayout = new PreferenceKey("DefaultWindowLayout");
    public static final PreferenceKey multipleWindowLayout1 = new PreferenceKey("MultipleWindowLayout1");
    public static final PreferenceKey multipleWindowLayout2 = new PreferenceKey("MultipleWindowLayout2");

    public static final PreferenceKey advancedDiagnosticsMode = new PreferenceKey("AdvancedDiagnosticsMode");

    public static final PreferenceKey controlTimerDefault = new PreferenceKey("ControlTimerDefault");
    public static final PreferenceKey showModemProfiles = new PreferenceKey("ShowModemProfiles");
    public static final PreferenceKey showAllStats = new PreferenceKey("ShowAllStats");
    public static final PreferenceKey showOnlineSummary = new PreferenceKey("ShowOnlineSummary");
    public static final PreferenceKey controlTimerAutoSelect = new PreferenceKey("ControlTimerAutoSelect");
    public static final PreferenceKey hideWarningDialog = new PreferenceKey("HideWarningDialog");
    public static final PreferenceKey hideCloseConfirmationDialog = new PreferenceKey("HideCloseConfirmationDialog");
    public static final PreferenceKey csvSeparator = new PreferenceKey("CsvSeparator");

    public static final PreferenceKey commanderSlot = new PreferenceKey("CommanderSlot");
    public static final PreferenceKey commanderInstance = new PreferenceKey("CommanderInstance");
    static {
        // Created without a field, like the login key above.
        new PreferenceKey("CommanderInstanceType");
    }
    public static final PreferenceKey commanderObject = new PreferenceKey("CommanderObject");

    public static final PreferenceKey debugMenu = new PreferenceKey("DebugMenu");
    public static final PreferenceKey debugServiceReady = new PreferenceKey("DebugServiceReady");
    public static final PreferenceKey fakeObjects = new PreferenceKey("FakeObjects");
    public static final PreferenceKey captureFakeObjects = new PreferenceKey("CaptureFakeObjects");

    public static final PreferenceKey hideHelpVersionWarnings = new PreferenceKey("HideHelpVersionWarnings");

    public static final PreferenceKey shownHints = new PreferenceKey("ShownHints");
    static {
        // Two more names that are constructed but kept in no field.
        new PreferenceKey("ShowNSM");
        new PreferenceKey("PortGroupDir");
    }
    public static final PreferenceKey hideMultiUsers = new PreferenceKey("HideMultiUsers");
    public static final PreferenceKey hideCommitOccured = new PreferenceKey("HideCommitOccured");
}
