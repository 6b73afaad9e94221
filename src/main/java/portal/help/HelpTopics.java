package portal.help;

/**
 * Help topics of the configuration panels and dialogs that are not in the main menu.
 */
public final class HelpTopics {

    public static final HelpTopic AUX_CARD_TOPIC = new HelpTopic("AUX_CARD_TOPIC");
    public static final HelpTopic CFM_DOMAIN = new HelpTopic("CFM_DOMAIN");
    public static final HelpTopic ERPS_CONFIG = new HelpTopic("ERPS_CONFIG");
    public static final HelpTopic ETHERNET_CONFIG = new HelpTopic("ETHERNET_CONFIG");
    public static final HelpTopic FILTER = new HelpTopic("FILTER");
    public static final HelpTopic GEV_SETTINGS = new HelpTopic("GEV_SETTINGS");
    public static final HelpTopic ISOLATION_VLAN = new HelpTopic("ISOLATION_VLAN");
    public static final HelpTopic OAM_SETTINGS = new HelpTopic("OAM_SETTINGS");
    public static final HelpTopic PANEL_DIALOG = new HelpTopic("PANEL_DIALOG");
    public static final HelpTopic PANEL_TOPIC = new HelpTopic("PANEL_TOPIC");
    public static final HelpTopic POLICER_CONFIG = new HelpTopic("POLICER_CONFIG");
    public static final HelpTopic PORT_CONFIG = new HelpTopic("PORT_CONFIG");
    public static final HelpTopic PORT_TAB = new HelpTopic("PORT_TAB");
    public static final HelpTopic RESTORE_CONFIG = new HelpTopic("RESTORE_CONFIG");
    public static final HelpTopic STP_PORT = new HelpTopic("STP_PORT");

    private HelpTopics() {
    }
}
