package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The application's icons and the helpers that load them. Every image lives in the one images
 * folder on the class path; the object a caller passes only chooses the class loader that looks
 * for it.
 */
public final class Icons {
    /**
     * The anchor used when a caller has no object of its own to load with.
     */
    public static final Object DEFAULT_ANCHOR = Icons.class;

    /**
     * The folder, from the class path root, that holds every image.
     */
    private static final String FOLDER = "/images/";

    public static final ImageLoader ABOUT = new ImageLoader("about.gif");
    public static final ImageLoader actionButtonIcon = new ImageLoader("action_button.gif");
    public static final ImageLoader ACTIVE = new ImageLoader("active.gif");
    public static final ImageLoader active = new ImageLoader("active.gif");
    public static final ImageLoader advancedCollapsedIcon = new ImageLoader("advanced_collapsed.gif");
    public static final ImageLoader advancedExpandedIcon = new ImageLoader("advanced_expanded.gif");
    public static final ImageLoader alarmAcknowledged = new ImageLoader("alarm_acknowledged.gif");
    public static final ImageLoader alarmCritical = new ImageLoader("alarm_critical.gif");
    public static final ImageLoader alarmCriticalAcknowledged = new ImageLoader("alarm_critical_acknowledged.gif");
    public static final ImageLoader alarmIcon = new ImageLoader("alarm.gif");
    public static final ImageLoader alarmMajor = new ImageLoader("alarm_major.gif");
    public static final ImageLoader alarmMajorAcknowledged = new ImageLoader("alarm_major_acknowledged.gif");
    public static final ImageLoader alarmMinor = new ImageLoader("alarm_minor.gif");
    public static final ImageLoader alarmMinorAcknowledged = new ImageLoader("alarm_minor_acknowledged.gif");
    public static final ImageLoader alarmPlain = new ImageLoader("alarm_plain.gif");
    public static final ImageLoader alarmSuppressed = new ImageLoader("alarm_suppressed.gif");
    public static final ImageLoader alarmSuppressedAcknowledged = new ImageLoader("alarm_suppressed_acknowledged.gif");
    public static final ImageLoader alarmSuppressedAcknowledgedSeverity = new ImageLoader("alarm_suppressed_acknowledged_severity.gif");
    public static final ImageLoader alarmSuppressedSeverity = new ImageLoader("alarm_suppressed_severity.gif");
    public static final ImageLoader alarmWarning = new ImageLoader("alarm_warning.gif");
    public static final ImageLoader alarmWarningAcknowledged = new ImageLoader("alarm_warning_acknowledged.gif");
    public static final ImageLoader ALIGN_TOGGLE = new ImageLoader("align_toggle.gif");
    public static final ImageLoader APPLY_ICON = new ImageLoader("apply.gif");
    public static final ImageLoader autoSelect = new ImageLoader("auto_select.gif");
    public static final ImageLoader AUX_STATUS = new ImageLoader("aux_status.gif");
    public static final ImageLoader auxIcon = new ImageLoader("aux.gif");
    public static final ImageLoader available = new ImageLoader("available.gif");
    public static final ImageLoader BACK = new ImageLoader("back.gif");
    public static final ImageLoader blank = new ImageLoader("blank.gif");
    public static final ImageLoader BLINK = new ImageLoader("blink.gif");
    public static final ImageLoader BLINK_ICON = new ImageLoader("blink.gif");
    public static final ImageLoader bottomIcon = new ImageLoader("bottom.gif");
    public static final ImageLoader CHANNEL_ICON = new ImageLoader("channel.gif");
    public static final ImageLoader checked = new ImageLoader("checked.gif");
    public static final ImageLoader CHOICE = new ImageLoader("choice.gif");
    public static final ImageLoader CIRCUIT_WARNING_ICON = new ImageLoader("circuit_warning.gif");
    public static final ImageLoader CLEARED_SEVERITY = new ImageLoader("cleared_severity.gif");
    public static final ImageLoader clearedIcon = new ImageLoader("cleared.gif");
    public static final ImageLoader close = new ImageLoader("close.gif");
    public static final ImageLoader COLLAPSE = new ImageLoader("collapse.gif");
    public static final ImageLoader colorScheme = new ImageLoader("color_scheme.gif");
    public static final ImageLoader COMMIT = new ImageLoader("commit.gif");
    public static final ImageLoader COMMIT_ACTIVE = new ImageLoader("commit_active.gif");
    public static final ImageLoader COMMIT_ALERT = new ImageLoader("commit_alert.gif");
    public static final ImageLoader CONNECTION = new ImageLoader("connection.gif");
    public static final ImageLoader COPY = new ImageLoader("copy.gif");
    public static final ImageLoader CRITICAL_SEVERITY = new ImageLoader("critical_severity.gif");
    public static final ImageLoader criticalIcon = new ImageLoader("critical.gif");
    public static final ImageLoader CUT = new ImageLoader("cut.gif");
    public static final ImageLoader dacCombinedIcon = new ImageLoader("dac_combined.gif");
    public static final ImageLoader dacFirstIcon = new ImageLoader("dac_first.gif");
    public static final ImageLoader dacIcon = new ImageLoader("dac.gif");
    public static final ImageLoader dacSecondIcon = new ImageLoader("dac_second.gif");
    public static final ImageLoader dashboard = new ImageLoader("dashboard.gif");
    public static final ImageLoader ddrIcon = new ImageLoader("ddr.gif");
    public static final ImageLoader DEFAULT = new ImageLoader("default.gif");
    public static final ImageLoader DEFAULT_DEVICE = new ImageLoader("default_device.gif");
    public static final ImageLoader DEFAULT_ICON = new ImageLoader("default.gif");
    public static final ImageLoader DEFAULT_LOADER = new ImageLoader("default_loader.gif");
    public static final ImageLoader defaultIcon = new ImageLoader("default.gif");
    public static final ImageLoader DETAIL = new ImageLoader("detail.gif");
    public static final ImageLoader detailsIcon = new ImageLoader("details.gif");
    public static final ImageLoader DOWN_ICON = new ImageLoader("down.gif");
    public static final ImageLoader END_POINT = new ImageLoader("end_point.gif");
    public static final ImageLoader ERROR = new ImageLoader("error.gif");
    public static final ImageLoader errorIcon = new ImageLoader("error.gif");
    public static final ImageLoader ethernetTdmIcon = new ImageLoader("ethernet_tdm.gif");
    public static final ImageLoader EXPAND = new ImageLoader("expand.gif");
    public static final ImageLoader EXPORT_RESULT = new ImageLoader("export_result.gif");
    public static final ImageLoader failureIcon = new ImageLoader("failure.gif");
    public static final ImageLoader fanIcon = new ImageLoader("fan.gif");
    public static final ImageLoader fillSelectionIcon = new ImageLoader("fill_selection.gif");
    public static final ImageLoader FIRST_CHOICE_ICON = new ImageLoader("first_choice.gif");
    public static final ImageLoader FIRST_OPTION_ICON = new ImageLoader("first_option.gif");
    public static final ImageLoader firstModeIcon = new ImageLoader("first_mode.gif");
    public static final ImageLoader firstStateIcon = new ImageLoader("first_state.gif");
    public static final ImageLoader FORWARD = new ImageLoader("forward.gif");
    public static final ImageLoader FOURTH_OPTION_ICON = new ImageLoader("fourth_option.gif");
    public static final ImageLoader frameIcon = new ImageLoader("frame.gif");
    public static final ImageLoader GRID_TOGGLE = new ImageLoader("grid_toggle.gif");
    public static final ImageLoader HEADER = new ImageLoader("header.gif");
    public static final ImageLoader HELP = new ImageLoader("help.gif");
    public static final ImageLoader highIcon = new ImageLoader("high.gif");
    public static final ImageLoader HINT = new ImageLoader("hint.gif");
    public static final ImageLoader hint = new ImageLoader("hint.gif");
    public static final ImageLoader historyReset = new ImageLoader("history_reset.gif");
    public static final ImageLoader ICON_A = new ImageLoader("icon_a.gif");
    public static final ImageLoader ICON_ALERT = new ImageLoader("alert.gif");
    public static final ImageLoader ICON_ARROW = new ImageLoader("arrow.gif");
    public static final ImageLoader ICON_B = new ImageLoader("icon_b.gif");
    public static final ImageLoader ICON_ERROR = new ImageLoader("error.gif");
    public static final ImageLoader ICON_NEUTRAL = new ImageLoader("neutral.gif");
    public static final ImageLoader ICON_NONE = new ImageLoader("none.gif");
    public static final ImageLoader ICON_STANDARD = new ImageLoader("standard.gif");
    public static final ImageLoader ICON_TOP = new ImageLoader("top.gif");
    public static final ImageLoader ICON_VALID = new ImageLoader("valid.gif");
    public static final ImageLoader ICON_WARN = new ImageLoader("warn.gif");
    public static final ImageLoader ICON_WARNING = new ImageLoader("warning.gif");
    public static final ImageLoader idu = new ImageLoader("idu.gif");
    public static final ImageLoader iduIcon = new ImageLoader("idu.gif");
    public static final ImageLoader imageLoader = new ImageLoader("image_loader.gif");
    public static final ImageLoader INACTIVE = new ImageLoader("inactive.gif");
    public static final ImageLoader inactive = new ImageLoader("inactive.gif");
    public static final ImageLoader INDETERMINATE_SEVERITY = new ImageLoader("indeterminate_severity.gif");
    public static final ImageLoader indeterminateIcon = new ImageLoader("indeterminate.gif");
    public static final ImageLoader INDICATOR = new ImageLoader("indicator.gif");
    public static final ImageLoader INFO = new ImageLoader("info.gif");
    public static final ImageLoader info = new ImageLoader("info.gif");
    public static final ImageLoader INFO_ICON = new ImageLoader("info.gif");
    public static final ImageLoader infoIcon = new ImageLoader("info.gif");
    public static final ImageLoader INFORMATION = new ImageLoader("information.gif");
    public static final ImageLoader INFORMATIONAL_SEVERITY = new ImageLoader("informational_severity.gif");
    public static final ImageLoader INVALID = new ImageLoader("invalid.gif");
    public static final ImageLoader LABEL = new ImageLoader("label.gif");
    public static final ImageLoader LABEL_ICON = new ImageLoader("label.gif");
    public static final ImageLoader labelIcon = new ImageLoader("label.gif");
    public static final ImageLoader leftIcon = new ImageLoader("left.gif");
    public static final ImageLoader LEGEND = new ImageLoader("legend.gif");
    public static final ImageLoader legendIcon = new ImageLoader("legend.gif");
    public static final ImageLoader LEVEL_0_MARK = new ImageLoader("level_0_mark.gif");
    public static final ImageLoader levelIcon = new ImageLoader("level.gif");
    public static final ImageLoader LINE_NORMAL_ICON = new ImageLoader("line_facing_normal.png");
    public static final ImageLoader LINK = new ImageLoader("link.gif");
    public static final ImageLoader LINK_STATE = new ImageLoader("link_state.gif");
    public static final ImageLoader linkTraceIcon = new ImageLoader("link_trace.gif");
    public static final ImageLoader LOADER = new ImageLoader("loader.gif");
    public static final ImageLoader loader = new ImageLoader("loader.gif");
    public static final ImageLoader LOADING = new ImageLoader("loading.gif");
    public static final ImageLoader lockedItem = new ImageLoader("locked_item.gif");
    public static final ImageLoader loopbackIcon = new ImageLoader("loopback.gif");
    public static final ImageLoader lowIcon = new ImageLoader("low.gif");
    public static final ImageLoader MAJOR_SEVERITY = new ImageLoader("major_severity.gif");
    public static final ImageLoader majorIcon = new ImageLoader("major.gif");
    public static final ImageLoader MARKER = new ImageLoader("marker.gif");
    public static final ImageLoader MESSAGE = new ImageLoader("message.gif");
    public static final ImageLoader messageIcon = new ImageLoader("message.gif");
    public static final ImageLoader MINOR_SEVERITY = new ImageLoader("minor_severity.gif");
    public static final ImageLoader minorIcon = new ImageLoader("minor.gif");
    public static final ImageLoader MIPS = new ImageLoader("mips.gif");
    public static final ImageLoader MODE_OPTION_ICON = new ImageLoader("mode_option.gif");
    public static final CustomCursor MULTI_SELECT = new CustomCursor("multi_select.gif", new Point(0, 0));
    public static final ImageLoader nccIcon = new ImageLoader("ncc.gif");
    public static final ImageLoader NEW = new ImageLoader("new.gif");
    public static final ImageLoader NEW_ENTRY = new ImageLoader("new_entry.gif");
    public static final ImageLoader NEW_ICON = new ImageLoader("new.gif");
    public static final ImageLoader newLicenseIcon = new ImageLoader("new_license.gif");
    public static final ImageLoader NEXT = new ImageLoader("next.gif");
    public static final ImageLoader NO_END_POINT = new ImageLoader("no_end_point.gif");
    public static final ImageLoader noneIcon = new ImageLoader("none.gif");
    public static final ImageLoader NORMAL = new ImageLoader("normal.gif");
    public static final ImageLoader normalIcon = new ImageLoader("normal.gif");
    public static final ImageLoader NOTE = new ImageLoader("note.gif");
    public static final ImageLoader noteIcon = new ImageLoader("note.gif");
    public static final ImageLoader NOTICE = new ImageLoader("notice.gif");
    public static final ImageLoader notice = new ImageLoader("notice.gif");
    public static final ImageLoader npcIcon = new ImageLoader("npc.gif");
    public static final ImageLoader nsmIcon = new ImageLoader("nsm.gif");
    public static final ImageLoader nsmTypeZIcon = new ImageLoader("nsm_type_z.gif");
    public static final ImageLoader odu = new ImageLoader("odu.gif");
    public static final ImageLoader oduCombinedIcon = new ImageLoader("odu_combined.gif");
    public static final ImageLoader oduFirstIcon = new ImageLoader("odu_first.gif");
    public static final ImageLoader oduIcon = new ImageLoader("odu.gif");
    public static final ImageLoader oduSecondIcon = new ImageLoader("odu_second.gif");
    public static final ImageLoader oduWarning = new ImageLoader("odu_warning.gif");
    public static final ImageLoader OFF = new ImageLoader("off.gif");
    public static final ImageLoader OFF_STATE = new ImageLoader("off_state.gif");
    public static final ImageLoader OFFLINE = new ImageLoader("offline.gif");
    public static final ImageLoader OK_ICON = new ImageLoader("ok.gif");
    public static final ImageLoader okIcon = new ImageLoader("ok.gif");
    public static final ImageLoader ON = new ImageLoader("on.gif");
    public static final ImageLoader ON_STATE = new ImageLoader("on_state.gif");
    public static final ImageLoader ONLINE = new ImageLoader("online.gif");
    public static final ImageLoader OPTIONS_ICON = new ImageLoader("options.gif");
    public static final ImageLoader pageIcon = new ImageLoader("page.gif");
    public static final ImageLoader PANEL_ICON = new ImageLoader("panel.gif");
    public static final ImageLoader PARTIAL_STATE = new ImageLoader("partial_state.gif");
    public static final ImageLoader PASTE = new ImageLoader("paste.gif");
    public static final ImageLoader PLACEHOLDER = new ImageLoader("placeholder.gif");
    public static final ImageLoader placeIcon = new ImageLoader("place.gif");
    public static final ImageLoader policer = new ImageLoader("policer.gif");
    public static final ImageLoader PORT = new ImageLoader("port.gif");
    public static final ImageLoader PORT_ICON = new ImageLoader("port.gif");
    public static final ImageLoader PREFERENCES = new ImageLoader("preferences.gif");
    public static final ImageLoader PRIMARY_SWITCH_FIRST_STATE = new ImageLoader("primary_switch_first_state.gif");
    public static final ImageLoader PRIMARY_SWITCH_SECOND_STATE = new ImageLoader("primary_switch_second_state.gif");
    public static final ImageLoader primaryAlternate = new ImageLoader("primary_alternate.gif");
    public static final ImageLoader primaryDefault = new ImageLoader("primary_default.gif");
    public static final ImageLoader PROMPT_ICON = new ImageLoader("prompt.gif");
    public static final ImageLoader racIcon = new ImageLoader("rac.gif");
    public static final ImageLoader RADIO_NORMAL_ICON = new ImageLoader("radio_facing_normal.png");
    public static final ImageLoader RECEIVE_DISABLED_ICON = new ImageLoader("receive_disabled.gif");
    public static final ImageLoader RECEIVE_ENABLED_ICON = new ImageLoader("receive_enabled.gif");
    public static final ImageLoader REFRESH = new ImageLoader("refresh.gif");
    public static final ImageLoader refresh = new ImageLoader("refresh.gif");
    public static final ImageLoader restrictedIcon = new ImageLoader("restricted.gif");
    public static final ImageLoader rightIcon = new ImageLoader("right.gif");
    public static final ImageLoader ring = new ImageLoader("ring.gif");
    public static final ImageLoader ROLLBACK_ICON = new ImageLoader("rollback.gif");
    public static final ImageLoader ROWS_TOGGLE = new ImageLoader("rows_toggle.gif");
    public static final ImageLoader search = new ImageLoader("search.gif");
    public static final ImageLoader SECOND_CHOICE_ICON = new ImageLoader("second_choice.gif");
    public static final ImageLoader SECOND_OPTION_ICON = new ImageLoader("second_option.gif");
    public static final ImageLoader SECONDARY_SWITCH_FIRST_STATE = new ImageLoader("secondary_switch_first_state.gif");
    public static final ImageLoader SECONDARY_SWITCH_SECOND_STATE = new ImageLoader("secondary_switch_second_state.gif");
    public static final ImageLoader secondaryAlternate = new ImageLoader("secondary_alternate.gif");
    public static final ImageLoader secondaryDefault = new ImageLoader("secondary_default.gif");
    public static final ImageLoader secondModeIcon = new ImageLoader("second_mode.gif");
    public static final ImageLoader secondStateIcon = new ImageLoader("second_state.gif");
    public static final ImageLoader showAll = new ImageLoader("show_all.gif");
    public static final ImageLoader STATE_AIS = new ImageLoader("state_ais.gif");
    public static final ImageLoader STATE_DEFAULT = new ImageLoader("state_default.gif");
    public static final ImageLoader stateButtonDefault = new ImageLoader("state_button_default.gif");
    public static final ImageLoader stateButtonLast = new ImageLoader("state_button_last.gif");
    public static final ImageLoader stateButtonMiddle = new ImageLoader("state_button_middle.gif");
    public static final ImageLoader stateClear = new ImageLoader("state_clear.gif");
    public static final ImageLoader stateSet = new ImageLoader("state_set.gif");
    public static final ImageLoader statisticsIcon = new ImageLoader("statistics.gif");
    public static final ImageLoader STATUS = new ImageLoader("status.gif");
    public static final ImageLoader STATUS_ICON = new ImageLoader("status.gif");
    public static final ImageLoader STATUS_OK = new ImageLoader("status_ok.gif");
    public static final ImageLoader STATUS_WARNING = new ImageLoader("status_warning.gif");
    public static final ImageLoader statusIcon = new ImageLoader("status.gif");
    public static final ImageLoader statusIndicator = new ImageLoader("status_indicator.gif");
    public static final ImageLoader STOP = new ImageLoader("stop.gif");
    public static final ImageLoader tdmLoadableIcon = new ImageLoader("tdm_loadable.gif");
    public static final ImageLoader tdmTypeTIcon = new ImageLoader("tdm_type_t.gif");
    public static final ImageLoader TERMINAL_SUMMARY = new ImageLoader("terminal_summary.gif");
    public static final ImageLoader terminalIcon = new ImageLoader("terminal.gif");
    public static final ImageLoader tertiaryAlternate = new ImageLoader("tertiary_alternate.gif");
    public static final ImageLoader tertiaryDefault = new ImageLoader("tertiary_default.gif");
    public static final ImageLoader TESTING_ICON = new ImageLoader("testing.gif");
    public static final ImageLoader THIRD_CHOICE_ICON = new ImageLoader("third_choice.gif");
    public static final ImageLoader THIRD_OPTION_ICON = new ImageLoader("third_option.gif");
    public static final ImageLoader thirdModeIcon = new ImageLoader("third_mode.gif");
    public static final ImageLoader timerActive = new ImageLoader("timer_active.gif");
    public static final ImageLoader timerIdle = new ImageLoader("timer_idle.gif");
    public static final ImageLoader titleIcon = new ImageLoader("title.gif");
    public static final ImageLoader TRANSMIT_DISABLED_ICON = new ImageLoader("transmit_disabled.gif");
    public static final ImageLoader TRANSMIT_ENABLED_ICON = new ImageLoader("transmit_enabled.gif");
    public static final ImageLoader treeClosed = new ImageLoader("tree_closed.gif");
    public static final ImageLoader treeOpen = new ImageLoader("tree_open.gif");
    public static final ImageLoader unavailable = new ImageLoader("unavailable.gif");
    public static final ImageLoader unchecked = new ImageLoader("unchecked.gif");
    public static final ImageLoader UNKNOWN = new ImageLoader("unknown.gif");
    public static final ImageLoader UNKNOWN_CIRCUIT_ICON = new ImageLoader("unknown_circuit_type.gif");
    public static final ImageLoader UNKNOWN_ICON = new ImageLoader("unknown.gif");
    public static final ImageLoader unknownStateIcon = new ImageLoader("unknown_state.gif");
    public static final ImageLoader unsupportedIcon = new ImageLoader("unsupported.gif");
    public static final ImageLoader UP_ICON = new ImageLoader("up.gif");
    public static final ImageLoader UPDATE_ICON = new ImageLoader("update.gif");
    public static final ImageLoader UPDATE_NAME_ICON = new ImageLoader("update_name.gif");
    public static final ImageLoader USER_LOGGED_IN = new ImageLoader("user_logged_in.gif");
    public static final ImageLoader USER_TIME = new ImageLoader("user_time.gif");
    public static final ImageLoader VALID = new ImageLoader("valid.gif");
    public static final ImageLoader VALID_MARK = new ImageLoader("valid_mark.gif");
    public static final ImageLoader VALUE_ICON_LOADER = new ImageLoader("value_icon_loader.gif");
    public static final ImageLoader WARNING = new ImageLoader("warning.gif");
    public static final ImageLoader warning = new ImageLoader("warning.gif");
    public static final ImageLoader WARNING_ICON = new ImageLoader("warning.gif");
    public static final ImageLoader WARNING_SEVERITY = new ImageLoader("warning_severity.gif");
    public static final ImageLoader warningIcon = new ImageLoader("warning.gif");
    public static final ImageLoader xpicWarning = new ImageLoader("xpic_warning.gif");
    public static final ImageLoader zLoadableIcon = new ImageLoader("z_loadable.gif");

    private Icons() {
    }

    /**
     * Finds the image through the anchor's class loader, and through the default anchor's when
     * that fails; null when neither finds it.
     */
    public static URL getResource(Object anchor, String path) {
        URL url = locateResource(anchor, path);
        if (url == null && anchor != DEFAULT_ANCHOR) {
            url = locateResource(DEFAULT_ANCHOR, path);
        }
        return url;
    }

    /**
     * The image's place in the images folder, as seen from the anchor (a class, or any object of
     * one).
     */
    public static URL locateResource(Object anchor, String path) {
        Class anchorClass = anchor instanceof Class ? (Class) anchor : anchor.getClass();
        return anchorClass.getResource(FOLDER + path);
    }

    public static ImageIcon load(Object anchor, String path) {
        return new ImageLoader(path).loadIconFor(anchor, false);
    }

    public static ImageIcon loadIcon(Object anchor, String path) {
        return load(anchor, path);
    }

    public static ImageIcon getIcon(Object anchor, String path) {
        return load(anchor, path);
    }

    public static ImageIcon iconFor(Object anchor, String path) {
        return load(anchor, path);
    }

    /**
     * The icon drawn at the given share of its size.
     */
    public static ImageIcon scale(float factor, Icon icon) {
        int width = Math.max(1, Math.round(icon.getIconWidth() * factor));
        int height = Math.max(1, Math.round(icon.getIconHeight() * factor));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.scale(factor, factor);
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(image);
    }

    public static ImageIcon scaleIcon(float factor, Icon icon) {
        return scale(factor, icon);
    }

    public static ImageIcon scaled(float factor, Icon icon) {
        return scale(factor, icon);
    }

    /**
     * The lock picture shown on locked items: the given icon at the given share of its size.
     */
    public static ImageIcon createLockPicture(float factor, Icon icon) {
        return scale(factor, icon);
    }

    /**
     * The icon drawn with the given opacity (0 clear, 1 solid).
     */
    public static ImageIcon fade(float opacity, ImageIcon icon) {
        BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(image);
    }
}
