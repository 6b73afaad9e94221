package portal.help;

/**
 * Fixed set of help topics. A topic's text is the help ID that the help subsystem opens, so
 * toString() is what callers pass to showManualTopic.
 */
public final class HelpTopic {

    /** Stands for "no topic found" in a search through the components. */
    public static final HelpTopic NONE = new HelpTopic("NONE");
    public static final HelpTopic DEFAULT = new HelpTopic("DEFAULT");
    public static final HelpTopic MAIN = new HelpTopic("MAIN");
    public static final HelpTopic DETAILS = new HelpTopic("DETAILS");
    public static final HelpTopic BACKUP = new HelpTopic("BACKUP");
    /** The portal manual's introduction, the same ID the help subsystem redirects to. */
    public static final HelpTopic PORTAL_MANUAL = new HelpTopic("EUPC01PortalIntroduction");
    public static final HelpTopic ECLIPSE_MANUAL = new HelpTopic("ECLIPSE_MANUAL");
    public static final HelpTopic MENU_LABEL_11 = new HelpTopic("MENU_LABEL_11");
    public static final HelpTopic MENU_LABEL_12 = new HelpTopic("MENU_LABEL_12");
    public static final HelpTopic MENU_LABEL_13 = new HelpTopic("MENU_LABEL_13");
    public static final HelpTopic about = new HelpTopic("about");
    public static final HelpTopic asBuiltReport = new HelpTopic("asBuiltReport");
    public static final HelpTopic auxControls = new HelpTopic("auxControls");
    public static final HelpTopic auxPlugins = new HelpTopic("auxPlugins");
    public static final HelpTopic backupRestore = new HelpTopic("backupRestore");
    public static final HelpTopic circuits = new HelpTopic("circuits");
    public static final HelpTopic confAlarmActions = new HelpTopic("confAlarmActions");
    public static final HelpTopic confEditInformation = new HelpTopic("confEditInformation");
    public static final HelpTopic confEditNetworking = new HelpTopic("confEditNetworking");
    public static final HelpTopic confEditProtection = new HelpTopic("confEditProtection");
    public static final HelpTopic confEditStaticRouting = new HelpTopic("confEditStaticRouting");
    public static final HelpTopic confEditTime = new HelpTopic("confEditTime");
    public static final HelpTopic confEditUnitProtection = new HelpTopic("confEditUnitProtection");
    public static final HelpTopic confInbandNms = new HelpTopic("confInbandNms");
    public static final HelpTopic confRadiusManagement = new HelpTopic("confRadiusManagement");
    public static final HelpTopic confSoftwareManagement = new HelpTopic("confSoftwareManagement");
    public static final HelpTopic confTrapDestinations = new HelpTopic("confTrapDestinations");
    public static final HelpTopic dacPlugins = new HelpTopic("dacPlugins");
    public static final HelpTopic ddrControls = new HelpTopic("ddrControls");
    public static final HelpTopic ddrPerformance = new HelpTopic("ddrPerformance");
    public static final HelpTopic ddrPlugins = new HelpTopic("ddrPlugins");
    public static final HelpTopic diagHistory = new HelpTopic("diagHistory");
    public static final HelpTopic diagParts = new HelpTopic("diagParts");
    public static final HelpTopic diagProblemsActiveAlarms = new HelpTopic("diagProblemsActiveAlarms");
    public static final HelpTopic diagProblemsEventBrowser = new HelpTopic("diagProblemsEventBrowser");
    public static final HelpTopic diagReset = new HelpTopic("diagReset");
    public static final HelpTopic diagSoftwareReset = new HelpTopic("diagSoftwareReset");
    public static final HelpTopic diagTerminalSummary = new HelpTopic("diagTerminalSummary");
    public static final HelpTopic editPreferences = new HelpTopic("editPreferences");
    public static final HelpTopic ethernetControls = new HelpTopic("ethernetControls");
    public static final HelpTopic ethernetPlugins = new HelpTopic("ethernetPlugins");
    public static final HelpTopic instLicensing = new HelpTopic("instLicensing");
    public static final HelpTopic linkPlugins = new HelpTopic("linkPlugins");
    public static final HelpTopic moduleControls = new HelpTopic("moduleControls");
    public static final HelpTopic modulePlugins = new HelpTopic("modulePlugins");
    public static final HelpTopic ncm = new HelpTopic("ncm");
    public static final HelpTopic npcControls = new HelpTopic("npcControls");
    public static final HelpTopic performance = new HelpTopic("performance");
    public static final HelpTopic performanceMonitor = new HelpTopic("performanceMonitor");
    public static final HelpTopic pluginsOverview = new HelpTopic("pluginsOverview");
    public static final HelpTopic security = new HelpTopic("security");
    public static final HelpTopic systemControls = new HelpTopic("systemControls");
    public static final HelpTopic systemControlsOverview = new HelpTopic("systemControlsOverview");
    public static final HelpTopic unspecifiedPerformance = new HelpTopic("unspecifiedPerformance");

    private final String helpId;

    HelpTopic(String helpId) {
        this.helpId = helpId;
    }

    /**
     * Returns the help ID of this topic.
     */
    public final String toString() {
        return helpId;
    }
}
