/*
 * Holds a fixed set of view labels, each a prefix, a label and a help topic, built once when the
 * class initializes. toString returns prefix and label joined, getLabel the label alone, and
 * getHelpTopic the topic. The static block builds the menu labels, mostly from Messages texts; the
 * field initializers after it alias two of them and add page labels, all with an empty prefix.
 * Every constructor is private, so only this class makes instances, and they compare by identity.
 */
package unnamed;

import portal.help.HelpTopic;
import wmt.common.app.BrandingConfig;

public final class ViewLabel {

    /**
     * Menu labels are blank finals, each assigned exactly once in the static block below.
     */
    public static final ViewLabel menuLabel01;
    public static final ViewLabel menuLabel02;
    public static final ViewLabel menuLabel03;
    public static final ViewLabel menuLabel04;
    public static final ViewLabel menuLabel05;
    public static final ViewLabel menuLabel06;
    public static final ViewLabel menuLabel07;
    public static final ViewLabel menuLabel08;
    public static final ViewLabel menuLabel09;
    public static final ViewLabel menuLabel10;
    public static final ViewLabel menuLabel11;
    public static final ViewLabel menuLabel12;
    public static final ViewLabel menuLabel13;
    public static final ViewLabel menuLabel14;
    public static final ViewLabel menuLabel15;
    public static final ViewLabel menuLabel16;
    public static final ViewLabel menuLabel17;
    public static final ViewLabel menuLabel18;

    public static final ViewLabel menuLabel19;
    public static final ViewLabel dateTimeLabel;
    public static final ViewLabel menuLabel21;
    public static final ViewLabel systemControlsLabel;
    public static final ViewLabel menuLabel23;
    public static final ViewLabel menuLabel24;
    public static final ViewLabel menuLabel25;
    public static final ViewLabel menuLabel26;
    public static final ViewLabel menuLabel27;
    public static final ViewLabel menuLabel28;
    public static final ViewLabel menuLabel29;
    public static final ViewLabel menuLabel30;
    public static final ViewLabel menuLabel31;
    public static final ViewLabel menuLabel32;
    public static final ViewLabel menuLabel33;
    public static final ViewLabel menuLabel34;
    public static final ViewLabel menuLabel35;
    public static final ViewLabel menuLabel36;
    public static final ViewLabel menuLabel37;
    public static final ViewLabel menuLabel38;
    public static final ViewLabel menuLabel39;

    /**
     * Prefix and label concatenated; toString returns it, so a prefixed label reads as the prefix,
     * a space and the label.
     */
    private final String fullName;
    /**
     * The label without the prefix; for labels built with an empty prefix it equals fullName.
     */
    private final String label;
    /**
     * Topic given to the three-argument constructor, or HelpTopic.DEFAULT from the shorter ones.
     */
    private final HelpTopic helpTopic;

    static {
        // Each text is formatted once here with an empty argument array, so labels keep the text
        // resolved at class initialization.
        new ViewLabel(Messages.EXTRA_LABEL_01.format(new String[0]));
        menuLabel01 = new ViewLabel(Messages.MENU_LABEL_01.format(new String[0]));
        menuLabel02 = new ViewLabel(Messages.MENU_LABEL_02.format(new String[0]));
        menuLabel03 = new ViewLabel(Messages.MENU_LABEL_03.format(new String[0]));
        menuLabel04 = new ViewLabel(Messages.MENU_LABEL_04.format(new String[0]));
        menuLabel05 = new ViewLabel(Messages.MENU_LABEL_05.format(new String[0]));
        menuLabel06 = new ViewLabel(Messages.MENU_LABEL_06.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_02.format(new String[0]));
        menuLabel07 = new ViewLabel(Messages.MENU_LABEL_07.format(new String[0]));
        menuLabel08 = new ViewLabel(Messages.MENU_LABEL_08.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_03.format(new String[0]));
        menuLabel09 = new ViewLabel(Messages.MENU_LABEL_09.format(new String[0]));
        // Prefixed labels append a space to the prefix, so toString gives the prefix, a space and
        // the label while getLabel gives the label only.
        menuLabel10 = new ViewLabel(Messages.MENU_PREFIX_10.format(new String[0]) + " ", Messages.MENU_LABEL_10.format(new String[0]));
        // Same texts as menuLabel10 but with its own help topic; the two are separate objects and
        // are not equal, since equality is by identity.
        menuLabel11 = new ViewLabel(Messages.MENU_PREFIX_10.format(new String[0]) + " ", Messages.MENU_LABEL_10.format(new String[0]), HelpTopic.MENU_LABEL_11);
        menuLabel12 = new ViewLabel(Messages.MENU_PREFIX_10.format(new String[0]) + " ", Messages.MENU_LABEL_12.format(new String[0]), HelpTopic.MENU_LABEL_12);
        menuLabel13 = new ViewLabel(Messages.MENU_PREFIX_10.format(new String[0]) + " ", Messages.MENU_LABEL_13.format(new String[0]), HelpTopic.MENU_LABEL_13);
        new ViewLabel(Messages.MENU_PREFIX_10.format(new String[0]) + " ", Messages.EXTRA_LABEL_04.format(new String[0]));
        menuLabel14 = new ViewLabel(Messages.MENU_LABEL_14.format(new String[0]));
        menuLabel15 = new ViewLabel(Messages.MENU_PREFIX_15.format(new String[0]) + " ", Messages.MENU_LABEL_15.format(new String[0]));
        // Identical texts and topic to menuLabel15, yet a distinct, unequal object.
        menuLabel16 = new ViewLabel(Messages.MENU_PREFIX_15.format(new String[0]) + " ", Messages.MENU_LABEL_15.format(new String[0]));
        menuLabel17 = new ViewLabel(Messages.MENU_PREFIX_15.format(new String[0]) + " ", Messages.MENU_LABEL_17.format(new String[0]));
        new ViewLabel(Messages.MENU_PREFIX_15.format(new String[0]) + " ", "DHCP");
        menuLabel18 = new ViewLabel(Messages.MENU_PREFIX_15.format(new String[0]) + " ", Messages.MENU_LABEL_18.format(new String[0]));
        menuLabel19 = new ViewLabel(Messages.MENU_PREFIX_15.format(new String[0]) + " ", Messages.MENU_LABEL_19.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_05.format(new String[0]));
        // Date/Time and System/Controls use literal text rather than Messages.
        dateTimeLabel = new ViewLabel("Date/Time");
        menuLabel21 = new ViewLabel(Messages.MENU_LABEL_21.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_06.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_07.format(new String[0]));
        new ViewLabel(Messages.MENU_LABEL_02.format(new String[0]));
        systemControlsLabel = new ViewLabel("System/Controls");
        menuLabel23 = new ViewLabel(Messages.MENU_LABEL_23.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_08.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_09.format(new String[0]));
        menuLabel24 = new ViewLabel(Messages.MENU_LABEL_24.format(new String[0]));
        menuLabel25 = new ViewLabel(Messages.MENU_LABEL_25.format(new String[0]));
        menuLabel26 = new ViewLabel(Messages.MENU_LABEL_26.format(new String[0]));
        menuLabel27 = new ViewLabel(Messages.MENU_LABEL_27.format(new String[0]));
        menuLabel28 = new ViewLabel(Messages.MENU_LABEL_28.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_10.format(new String[0]));
        // The prefix, a space and the application name from BrandingConfig form one label with an
        // empty prefix, so getLabel and toString return the same whole text.
        menuLabel29 = new ViewLabel(Messages.MENU_PREFIX_29.format(new String[0]) + " " +
                BrandingConfig.getApplicationName());
        menuLabel30 = new ViewLabel(Messages.MENU_LABEL_30.format(new String[0]));
        menuLabel31 = new ViewLabel(Messages.MENU_LABEL_31.format(new String[0]));
        menuLabel32 = new ViewLabel(Messages.MENU_LABEL_32.format(new String[0]));
        menuLabel33 = new ViewLabel(Messages.MENU_LABEL_33.format(new String[0]));
        // Another prefixed group built the same way, each sharing the MENU_PREFIX_34 text.
        menuLabel34 = new ViewLabel(Messages.MENU_PREFIX_34.format(new String[0]) + " ", Messages.MENU_LABEL_34.format(new String[0]));
        menuLabel35 = new ViewLabel(Messages.MENU_PREFIX_34.format(new String[0]) + " ", Messages.MENU_LABEL_35.format(new String[0]));
        menuLabel36 = new ViewLabel(Messages.MENU_PREFIX_34.format(new String[0]) + " ", Messages.MENU_LABEL_36.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_11.format(new String[0]));
        menuLabel37 = new ViewLabel(Messages.MENU_LABEL_37.format(new String[0]));

        menuLabel38 = new ViewLabel(Messages.MENU_LABEL_38.format(new String[0]));
        menuLabel39 = new ViewLabel(Messages.MENU_LABEL_39.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_12.format(new String[0]));
        new ViewLabel(Messages.EXTRA_LABEL_13.format(new String[0]));
    }

    // The views and actions name their labels under these names. The circuits view is the one that
    // CircuitEditPanel shows as menuLabel10 ("ConfEditCircuits"), and the about view is the
    // prefix-plus-application-name label that ActionManager builds for "HelpAboutWMT"; the others
    // take the menu texts that ActionManager gives the same view ids, with their help topics.
    public static final ViewLabel confEditCircuits = menuLabel10;
    /**
     * This alias and the one above read fields the static block assigns; static initializers run
     * in textual order, so the block must stay above them. The alias is the same object as
     * menuLabel29.
     */
    public static final ViewLabel helpAboutWmt = menuLabel29;
    /**
     * Page labels below all use an empty prefix, so toString and getLabel agree. Several share a
     * help topic: the two networking labels, the two software labels, history reset with lock out,
     * and restore with backup.
     */
    public static final ViewLabel specEnvironmentBar = new ViewLabel("", "Environment Bar", HelpTopic.DEFAULT);
    /**
     * Texts from Strings are resolved here once, like the Messages texts above.
     */
    public static final ViewLabel editPreferences = new ViewLabel("", Strings.PREFERENCES.format(new String[0]), HelpTopic.editPreferences);
    public static final ViewLabel instLicensing = new ViewLabel("", Strings.LICENSING.format(new String[0]), HelpTopic.instLicensing);
    public static final ViewLabel confEditInformation = new ViewLabel("", Strings.EDIT_INFORMATION.format(new String[0]), HelpTopic.confEditInformation);
    /**
     * confEditPlugins opens pluginsOverview rather than a topic named after it.
     */
    public static final ViewLabel confEditPlugins = new ViewLabel("", Strings.EDIT_PLUGINS.format(new String[0]), HelpTopic.pluginsOverview);
    public static final ViewLabel networkingPage = new ViewLabel("", "Networking", HelpTopic.confEditNetworking);
    public static final ViewLabel confEditNetworking = new ViewLabel("", Strings.EDIT_NETWORKING.format(new String[0]), HelpTopic.confEditNetworking);
    public static final ViewLabel confEditStaticRouting = new ViewLabel("", "Static Routing", HelpTopic.confEditStaticRouting);
    public static final ViewLabel confTrapDestinations = new ViewLabel("", "Trap Destinations", HelpTopic.confTrapDestinations);
    public static final ViewLabel confInbandNms = new ViewLabel("", "Inband NMS", HelpTopic.confInbandNms);
    public static final ViewLabel confEditProtection = new ViewLabel("", Strings.EDIT_PROTECTION.format(new String[0]), HelpTopic.confEditProtection);
    public static final ViewLabel confSoftwareManagement = new ViewLabel("", Strings.SOFTWARE_MANAGEMENT.format(new String[0]), HelpTopic.confSoftwareManagement);
    public static final ViewLabel softwareOptions = new ViewLabel("", "Software Options", HelpTopic.confSoftwareManagement);
    /**
     * diagSecurity, confSecureManagement and confUserManagement all open the security topic.
     */
    public static final ViewLabel diagSecurity = new ViewLabel("", Strings.SECURITY_DIAGNOSTICS.format(new String[0]), HelpTopic.security);
    public static final ViewLabel confAlarmActions = new ViewLabel("", Strings.ALARM_ACTIONS.format(new String[0]), HelpTopic.confAlarmActions);
    public static final ViewLabel diagTerminalSummary = new ViewLabel("", Strings.TERMINAL_SUMMARY.format(new String[0]), HelpTopic.diagTerminalSummary);
    public static final ViewLabel diagProblemsEventBrowser = new ViewLabel("", Strings.EVENT_BROWSER.format(new String[0]), HelpTopic.diagProblemsEventBrowser);
    public static final ViewLabel diagHistory = new ViewLabel("", Strings.HISTORY.format(new String[0]), HelpTopic.diagHistory);
    public static final ViewLabel diagParts = new ViewLabel("", Strings.PARTS.format(new String[0]), HelpTopic.diagParts);
    public static final ViewLabel diagCircuitLoopbacks = new ViewLabel("", Strings.CIRCUIT_LOOPBACKS.format(new String[0]), HelpTopic.circuits);
    public static final ViewLabel diagPerformanceMonitor = new ViewLabel("", Strings.PERFORMANCE_MONITOR.format(new String[0]), HelpTopic.performanceMonitor);
    public static final ViewLabel diagProblemsActiveAlarms = new ViewLabel("", Strings.ACTIVE_ALARMS.format(new String[0]), HelpTopic.diagProblemsActiveAlarms);
    public static final ViewLabel confSecureManagement = new ViewLabel("", Strings.SECURE_MANAGEMENT.format(new String[0]), HelpTopic.security);
    public static final ViewLabel confUserManagement = new ViewLabel("", Strings.USER_MANAGEMENT.format(new String[0]), HelpTopic.security);
    public static final ViewLabel confRadiusManagement = new ViewLabel("", Strings.RADIUS_MANAGEMENT.format(new String[0]), HelpTopic.confRadiusManagement);
    public static final ViewLabel diagSoftwareReset = new ViewLabel("", Strings.SOFTWARE_RESET.format(new String[0]), HelpTopic.diagSoftwareReset);
    public static final ViewLabel diagHistoryReset = new ViewLabel("", Strings.HISTORY_RESET.format(new String[0]), HelpTopic.diagReset);
    public static final ViewLabel diagLockOut = new ViewLabel("", "Lock Out", HelpTopic.diagReset);
    public static final ViewLabel fileRestore = new ViewLabel("", Strings.RESTORE.format(new String[0]), HelpTopic.backupRestore);
    public static final ViewLabel fileBackup = new ViewLabel("", Strings.BACKUP.format(new String[0]), HelpTopic.backupRestore);
    /**
     * Customer support uses the default help topic, like specEnvironmentBar.
     */
    public static final ViewLabel helpCustomerSupport = new ViewLabel("", Strings.CUSTOMER_SUPPORT.format(new String[0]), HelpTopic.DEFAULT);
    public static final ViewLabel asBuiltReport = new ViewLabel("", Strings.AS_BUILT_REPORT.format(new String[0]), HelpTopic.asBuiltReport);

    /**
     * Unprefixed label with the default help topic.
     */
    private ViewLabel(String label) {
        this("", label, HelpTopic.DEFAULT);
    }

    /**
     * Prefixed label with the default help topic.
     */
    private ViewLabel(String input, String label) {
        this(input, label, HelpTopic.DEFAULT);
    }

    /**
     * All labels pass through here; the topic is stored before the check, and the stored name is
     * the plain concatenation of prefix and label.
     */
    private ViewLabel(String input, String label, HelpTopic topic) {
        this.helpTopic = topic;
        // Both strings go to Checks.requireNonNull before concatenation, where a null would
        // otherwise appear as the text "null".
        Checks.requireNonNull(input, label);
        this.fullName = input + label;
        this.label = label;
    }

    public final HelpTopic getHelpTopic() {
        return helpTopic;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * String concatenation of a ViewLabel yields the prefixed full name rather than getLabel's
     * text.
     */
    public final String toString() {
        return fullName;
    }
}
