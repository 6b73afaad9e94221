/*
 * Defines a fixed set of alarm severities, each carrying an icon, a color, a numeric level and a
 * localized text, and maps between them and levels or names. Callers use the constants directly or
 * go through fromLevel and fromName. fromName searches the seven entries that getValues lists, and
 * that list leaves out UNKNOWN. The localized text serves as toString and, for every severity
 * except CLEARED, as the display name.
 */
package wmt.common.framework;

import java.awt.Color;

import portal.publishers.ValueConverter;
import unnamed.Strings;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.Icons;

public final class AlarmSeverity extends AbstractStatusIcon
{

    private AlarmSeverity(String name, ImageLoader icon, String description, Color severityColor, int severityLevel, String text)
    {
        super(name, icon, description);
        color = severityColor;
        level = severityLevel;
        description2 = text;
    }

    /**
     * Maps levels 1 to 6 back to the constant holding that level. Anything else, including 7 and
     * 0, yields INDETERMINATE, so fromLevel(0) does not return UNKNOWN even though UNKNOWN has
     * level 0.
     */
    public static AlarmSeverity fromLevel(int i)
    {
        switch(i)
        {
        case 1:
            return CRITICAL;

        case 2:
            return MAJOR;

        case 3:
            return MINOR;

        case 4:
            return WARNING;

        case 5:
            return INFORMATIONAL;

        case 6:
            return CLEARED;
        }
        return INDETERMINATE;
    }

    public final int getLevel()
    {
        return level;
    }

    /**
     * fromName iterates this array, so a severity missing from it, as UNKNOWN is, cannot be found
     * by name.
     */
    protected final NamedItem[] getValues()
    {
        return (new NamedItem[] {
            INDETERMINATE, CLEARED, INFORMATIONAL, WARNING, MINOR, MAJOR, CRITICAL
        });
    }

    public final Color getColor()
    {
        return color;
    }

    /**
     * CLEARED takes a separate display string; every other severity shows the same text as
     * toString.
     */
    public final String getDisplayName()
    {
        if(this == CLEARED)
            return Strings.CLEARED_SEVERITY_DISPLAY_NAME.format(new String[0]);
        else
            return description2;
    }

    public final String getDescription2()
    {
        return description2;
    }

    /**
     * Trims a trailing " severity" and then a trailing " event" from getText() before appending
     * the suffix, so a text of "Minor event" would become "Minor (terminal alarm severity)".
     */
    public final String getTerminalAlarmName()
    {
        String withoutSeverity = stripSuffix(getText(), " severity");
        return new StringBuffer().append(stripSuffix(withoutSeverity, " event")).append(" (terminal alarm severity)").toString();
    }

    /**
     * Removes the suffix once and only when it is present; "Cleared event" with " event" gives
     * "Cleared", and any other text comes back unchanged.
     */
    private static String stripSuffix(String text, String suffix)
    {
        if(text.endsWith(suffix))
            return text.substring(0, text.length() - suffix.length());
        else
            return text;
    }

    /**
     * Lowercases the name first, so a null name throws NullPointerException. "indetermined" and
     * "information" are accepted as aliases before the case-insensitive title search, and an
     * unmatched name raises IllegalArgumentException.
     */
    public static AlarmSeverity fromName(String name)
    {
        NamedItem items[] = INDETERMINATE.getValues();
        String lower = name.toLowerCase();
        if("indetermined".equals(lower))
            return INDETERMINATE;
        if("information".equals(lower))
            return INFORMATIONAL;
        for(int i = 0; i < items.length; i++)
            if(items[i].getTitle().equalsIgnoreCase(lower))
                return (AlarmSeverity)items[i];

        throw new IllegalArgumentException(new StringBuffer().append("Unknown severity ").append(lower).toString());
    }

    /**
     * UNKNOWN is never more severe than anything; for the others the result is true only when the
     * inherited compareTo is positive.
     */
    public final boolean isMoreSevereThan(AlarmSeverity other)
    {
        if(this == UNKNOWN)
            return false;
        if(compareTo(other) > 0)
            return true;
        else
            return false;
    }

    public final String toString()
    {
        return description2;
    }

    public static final AlarmSeverity INDETERMINATE = new AlarmSeverity("Indeterminate", Icons.INDETERMINATE_SEVERITY, "Indeterminate event severity", Color.GRAY, 7, Strings.INDETERMINATE_SEVERITY_NAME.format(new String[0]));
    public static final AlarmSeverity CLEARED = new AlarmSeverity("Cleared", Icons.CLEARED_SEVERITY, "Cleared event", Color.GREEN, 6, Strings.CLEARED_SEVERITY_NAME.format(new String[0]));
    public static final AlarmSeverity INFORMATIONAL = new AlarmSeverity("Informational", Icons.INFORMATIONAL_SEVERITY, "Informational event", Color.WHITE, 5, Strings.INFORMATIONAL_SEVERITY_NAME.format(new String[0]));
    public static final AlarmSeverity WARNING = new AlarmSeverity("Warning", Icons.WARNING_SEVERITY, "Warning event", Color.CYAN, 4, Strings.WARNING_SEVERITY_NAME.format(new String[0]));
    public static final AlarmSeverity MINOR = new AlarmSeverity("Minor", Icons.MINOR_SEVERITY, "Minor event", Color.YELLOW, 3, Strings.MINOR_SEVERITY_NAME.format(new String[0]));
    public static final AlarmSeverity MAJOR = new AlarmSeverity("Major", Icons.MAJOR_SEVERITY, "Major event", Color.ORANGE, 2, Strings.MAJOR_SEVERITY_NAME.format(new String[0]));
    public static final AlarmSeverity CRITICAL = new AlarmSeverity("Critical", Icons.CRITICAL_SEVERITY, "Critical event", Color.RED, 1, Strings.CRITICAL_SEVERITY_NAME.format(new String[0]));
    /**
     * UNKNOWN reuses the indeterminate icon and gray color but has level 0, which fromLevel never
     * maps back to it.
     */
    public static final AlarmSeverity UNKNOWN = new AlarmSeverity("Unknown", Icons.INDETERMINATE_SEVERITY, "Unknown event severity", Color.GRAY, 0, Strings.UNKNOWN_SEVERITY_NAME.format(new String[0]));
    private final Color color;
    private final int level;
    private String description2;
    /** The severity shown where none is known (TitleUpdater falls back to it the same way). */
    public static final AlarmSeverity DEFAULT = INDETERMINATE;
    public static final ValueConverter DEFAULT_PUBLISHER = new StatusValueConverter();

}
