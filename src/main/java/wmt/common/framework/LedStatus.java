/*
 * Closed set of LED indications for a panel, each holding display text, an icon file and a
 * description. fromStatus maps a numeric MIB status to one of the instances, and the predicates
 * classify an instance by identity against fixed groups, so callers compare with == rather than by
 * text. All instances are created in the static block before any of these methods can be called.
 */
package wmt.common.framework;

import unnamed.ActionMode;
import unnamed.Strings;

public final class LedStatus extends AbstractStatusIcon {
    public static final LedStatus greenLed;
    public static final LedStatus coolBlueLed;
    public static final LedStatus offLed;
    public static final LedStatus offAltLed;
    public static final LedStatus redLed;
    /**
     * This field and the other private ones below are reachable from outside only through
     * fromStatus and getValues, unlike the public constants.
     */
    private static LedStatus      redMinorLed;
    public static final LedStatus redMajorLed;
    public static final LedStatus redCriticalLed;
    private static LedStatus      redWarnLed;
    private static LedStatus      redAlarmLed;
    public static final LedStatus orangeLed;
    private static LedStatus      redUnknownLed;
    public static final LedStatus offUnknownLed;
    public static final LedStatus greenAltLed;
    /**
     * Returned by fromStatus for status 4 but not part of the getValues list.
     */
    private static LedStatus      offExtraLed;

    private LedStatus(String text, String iconName, String description) {
        super(text, iconName, description);
    }

    /**
     * Several statuses share one instance: 0, 1 and 3 give offLed, 5 and 6 give redLed, 7, 9 and
     * 10 give greenLed, 8 and 17 give coolBlueLed, while 11 to 16 each have their own red variant.
     * Any other value, such as 18 or a negative number, throws IllegalArgumentException naming the
     * value, so callers may pass only statuses in 0..17.
     */
    public static LedStatus fromStatus(int status) {
        switch (status) {
            case 0:
            case 1:
            case 3: {
                return LedStatus.offLed;
            }
            case 2: {
                return LedStatus.offAltLed;
            }
            case 4: {
                return LedStatus.offExtraLed;
            }
            case 5:
            case 6: {
                return LedStatus.redLed;
            }
            case 14: {
                return LedStatus.redMinorLed;
            }
            case 11: {
                return LedStatus.redMajorLed;
            }
            case 12: {
                return LedStatus.redCriticalLed;
            }
            case 13: {
                return LedStatus.redAlarmLed;
            }
            case 7:
            case 9:
            case 10: {
                return LedStatus.greenLed;
            }
            case 15: {
                return LedStatus.redUnknownLed;
            }
            case 17:
            case 8: {
                return LedStatus.coolBlueLed;
            }
            case 16: {
                return LedStatus.redWarnLed;
            }
            default: {
                throw new IllegalArgumentException("MIB status value '" + status + "' not supported");
            }
        }
    }

    @Override
    protected final NamedItem[] getValues() {
        // Fourteen instances in display order; offExtraLed is the one declared instance this list
        // leaves out.
        return new NamedItem[] { LedStatus.greenLed, LedStatus.offLed, LedStatus.offAltLed, LedStatus.coolBlueLed, LedStatus.redLed, LedStatus.redMinorLed, LedStatus.redMajorLed, LedStatus.redCriticalLed, LedStatus.redAlarmLed, LedStatus.orangeLed, LedStatus.redUnknownLed, LedStatus.redWarnLed, LedStatus.offUnknownLed, LedStatus.greenAltLed };
    }

    /**
     * The text a status label shows for this LED, the text paired with its icon.
     */
    public final String getDisplayValue() {
        return getText();
    }

    /**
     * False only for orangeLed, offUnknownLed and greenAltLed, none of which fromStatus returns,
     * so every LED derived from a status counts as operational.
     */
    public final boolean isOperational() {
        return this != LedStatus.orangeLed && this != LedStatus.offUnknownLed && this != LedStatus.greenAltLed;
    }

    /**
     * True for every instance except offLed, offAltLed, offExtraLed, redMajorLed and
     * redCriticalLed; the last two are exactly the ones isFailure reports, so no LED is both
     * alarming and a failure.
     */
    public final boolean isAlarming() {
        return this != LedStatus.offLed && this != LedStatus.redCriticalLed && this != LedStatus.redMajorLed && this != LedStatus.offAltLed && this != LedStatus.offExtraLed;
    }

    public final boolean isFailure() {
        return this == LedStatus.redCriticalLed || this == LedStatus.redMajorLed;
    }

    /**
     * ACTIVATE accepts only coolBlueLed and ROLLBACK only greenLed; any other mode, null included,
     * accepts every LED.
     */
    public final boolean appliesTo(ActionMode actionMode) {
        if (actionMode == ActionMode.ACTIVATE) {
            return this == LedStatus.coolBlueLed;
        }
        if (actionMode == ActionMode.ROLLBACK) {
            return this == LedStatus.greenLed;
        }
        return true;
    }

    static {
        // Icon files are shared: all red variants use one image, the four off states another, and
        // both greens a third, so the icon name alone cannot tell instances apart; redMajorLed and
        // redCriticalLed also share a description.
        greenLed = new LedStatus(Strings.greenLedName.format(new String[0]), "led_panel_green.gif", Strings.greenLedDescription.format(new String[0]));
        coolBlueLed = new LedStatus(Strings.coolBlueLedName.format(new String[0]), "led_panel_coolblue.gif", Strings.coolBlueLedDescription.format(new String[0]));
        offLed = new LedStatus(Strings.offLedName.format(new String[0]), "led_panel_off.gif", Strings.offLedDescription.format(new String[0]));
        offAltLed = new LedStatus(Strings.offAltLedName.format(new String[0]), "led_panel_off.gif", Strings.offAltLedDescription.format(new String[0]));
        redLed = new LedStatus(Strings.redLedName.format(new String[0]), "led_panel_red.gif", Strings.redLedDescription.format(new String[0]));
        LedStatus.redMinorLed = new LedStatus(Strings.redMinorLedName.format(new String[0]), "led_panel_red.gif", Strings.redMinorLedDescription.format(new String[0]));
        redMajorLed = new LedStatus(Strings.redMajorLedName.format(new String[0]), "led_panel_red.gif", Strings.redFailureLedDescription.format(new String[0]));
        redCriticalLed = new LedStatus(Strings.redCriticalLedName.format(new String[0]), "led_panel_red.gif", Strings.redFailureLedDescription.format(new String[0]));
        LedStatus.redWarnLed = new LedStatus(Strings.redWarnLedName.format(new String[0]), "led_panel_red.gif", Strings.redWarnLedDescription.format(new String[0]));
        LedStatus.redAlarmLed = new LedStatus(Strings.redAlarmLedName.format(new String[0]), "led_panel_red.gif", Strings.redAlarmLedDescription.format(new String[0]));
        orangeLed = new LedStatus(Strings.orangeLedName.format(new String[0]), "led_panel_orange.gif", Strings.orangeLedDescription.format(new String[0]));
        LedStatus.redUnknownLed = new LedStatus(Strings.redUnknownLedName.format(new String[0]), "led_panel_red.gif", Strings.redUnknownLedDescription.format(new String[0]));
        offUnknownLed = new LedStatus(Strings.offUnknownLedName.format(new String[0]), "led_panel_off.gif", Strings.offUnknownLedDescription.format(new String[0]));
        greenAltLed = new LedStatus(Strings.greenAltLedName.format(new String[0]), "led_panel_green.gif", Strings.greenAltLedDescription.format(new String[0]));
        LedStatus.offExtraLed = new LedStatus(Strings.offExtraLedName.format(new String[0]), "led_panel_off.gif", Strings.offExtraLedDescription.format(new String[0]));
    }
}
