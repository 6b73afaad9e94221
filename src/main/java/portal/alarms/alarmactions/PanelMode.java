/*
 * Type-safe enumeration of the three alarm action panel modes. Each mode carries the message text
 * that is built from Strings when the class loads.
 */
package portal.alarms.alarmactions;

import unnamed.Strings;
import unnamed.AbstractEnum;

final class PanelMode
    extends
        AbstractEnum
{
    private PanelMode(String name, int ordinal, String text)
    {
        super(name, ordinal);
        this.text = text;
    }

    public static final PanelMode SHOW_DEFAULT
        = new PanelMode("SHOW_DEFAULT", 0,
        Strings.DEFAULT_MODE_MESSAGE.format(new String[0]));
    public static final PanelMode SHOW_SEV_THRESHOLD_ENABLED
        = new PanelMode("SHOW_SEV_THRESHOLD_ENABLED",
        1, Strings.SEVERITY_THRESHOLD_MESSAGE.format(new String[0]));
    public static final PanelMode SHOW_ALARM_TREE
        = new PanelMode("SHOW_ALARM_TREE", 2,
        Strings.ALARM_TREE_MESSAGE.format(new String[0]));

    static
    {
        // Registers the constants with AbstractEnum in the same order as their ordinals, 0, 1 and
        // 2.
        PanelMode[] array = new PanelMode[] { SHOW_DEFAULT,
            SHOW_SEV_THRESHOLD_ENABLED,
            SHOW_ALARM_TREE }.clone();

        AbstractEnum.register(array, PanelMode.class);
    }

    /**
     * Text that PanelSwitcher puts in the label while this mode is current.
     */
    String text;
}
