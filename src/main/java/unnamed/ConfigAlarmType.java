/*
 * Defines a fixed set of configuration alarm types, each holding a label, a category and the alarm
 * entries that its event OIDs resolve to. Each constant is built during class initialization,
 * resolving its OID list through ObjectDefinitions and keeping only the OIDs that map to an entry.
 * Lookups take an AlarmEntry and scan the types in declaration order, matching on the entry's
 * event id; isKnown and categoryOf both build on that scan. The constants must be created before
 * VALUES and before the registration block, which is the textual order used here.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.AlarmEntry;
import wmt.common.framework.EventOID;

public final class ConfigAlarmType extends AbstractEnum
{
    private static ConfigAlarmType INVALID_SOFTWARE = new ConfigAlarmType(
        "INVALID_SOFTWARE", 0,
        "ConfSoftwareManagement", Strings.INVALID_SOFTWARE_LABEL.format(new String[0]), EventOID.makeList(
        new String[]{"7.4.1.2.2.3", "7.3.1.2.2.3", "7.4.1.12.2.2",
            "7.3.1.12.2.2", "7.4.1.3.2.3.1", "7.4.1.13.2.2.2",
            "7.4.1.13.3.2.2", "7.3.1.5.2.2", "7.3.1.4.2.2", "7.3.1.10.2.2",
            "7.3.1.7.2.2", "7.3.1.6.2.2", "7.3.1.3.2.2", "7.3.1.3.2.4.1"}));

    private static ConfigAlarmType RELOAD_SOFTWARE = new ConfigAlarmType(
        "RELOAD_SOFTWARE", 1,
        "ConfSoftwareManagement", Strings.RELOAD_SOFTWARE_LABEL.format(new String[0]), EventOID
            .makeList(new String[]{"7.4.1.16.2.11"}));

    private static ConfigAlarmType INSUFFICIENT_FLASH_CARD_SPACE = new ConfigAlarmType(
        "INSUFFICIENT_FLASH_CARD_SPACE", 2,
        "", Strings.INSUFFICIENT_FLASH_CARD_SPACE_LABEL.format(new String[0]), EventOID.makeList(new String[]{"7.3.1.2.2.10"}));

    /**
     * Returns a copy, so callers can reorder or overwrite the result without touching VALUES.
     */
    private static ConfigAlarmType[] cloneValues()
    {
        return VALUES.clone();
    }

    public static final ConfigAlarmType FPGA_UNAVAILABLE = new ConfigAlarmType(
        "FPGA_UNAVAILABLE", 3,
        "ConfSoftwareManagement", Strings.FPGA_UNAVAILABLE_LABEL.format(new String[0]), EventOID.makeList(new String[]{
            "7.3.1.5.2.3", "7.3.1.4.2.3", "7.3.1.10.2.4", "7.3.1.7.2.3",
            "7.3.1.12.2.4", "7.3.1.6.2.3", "7.3.1.3.2.5", "7.3.1.16.2.6"}));

    private static ConfigAlarmType CONFIGURATION_NOT_SUPPORTED = new ConfigAlarmType(
        "CONFIGURATION_NOT_SUPPORTED", 4,
        "ConfEditPlugins", Strings.CONFIGURATION_NOT_SUPPORTED_LABEL.format(new String[0]), EventOID.makeList(new String[]{
            ".1.5.2.1", ".1.4.2.1", ".1.7.2.1", ".1.12.2.1", ".1.3.2.1",
            ".1.6.2.1", "7.4.1.13.1.2.1", "7.4.1.13.2.2.1", "7.4.1.13.3.2.1",
            "7.3.1.16.2.1"}));

    /**
     * The order here is the search order used by find, so the first type that holds a given OID
     * wins.
     */
    private static final ConfigAlarmType[] VALUES = {
        INVALID_SOFTWARE, RELOAD_SOFTWARE, INSUFFICIENT_FLASH_CARD_SPACE,
        FPGA_UNAVAILABLE, CONFIGURATION_NOT_SUPPORTED
    };

    /**
     * Keyed by EventOID, with the resolved AlarmEntry as the value; OIDs that did not resolve are
     * absent, so they never match in find.
     */
    private final Map ciByOid = new HashMap();

    private final String category;

    private final String label;

    /**
     * Uses the same scan as find and reports only whether some type matched.
     */
    public static boolean isKnown(final AlarmEntry e)
    {
        boolean result = false;

        if (find(e) != null)
        {
            result = true;
        }

        return result;
    }

    private ConfigAlarmType(final String name, final int ordinal,
                            final String category, final String label, final List oids)
    {
        super(name, ordinal);

        this.label = label;

        for (final Iterator oid = oids.iterator(); oid.hasNext();)
        {
            final EventOID eo = (EventOID)oid.next();

            // This runs during class initialization, so ObjectDefinitions.getInstance must already
            // work when the class first loads.
            final AlarmEntry ci = ObjectDefinitions
                .getInstance().getEventObject(eo);

            // OIDs that do not resolve are dropped here rather than stored with a null value.
            if (ci != null)
            {
                ciByOid.put(eo, ci);
            }
        }

        this.category = category;
    }

    public final String getLabel()
    {
        return label;
    }

    /**
     * Returns null for a null entry, and also when no type holds the entry's event id.
     */
    public static ConfigAlarmType find(final AlarmEntry e)
    {
        ConfigAlarmType result = null;

        if (e != null)
        {
            final ConfigAlarmType[] types = cloneValues();

            for (int i = 0; i < types.length; i ++)
            {
                final ConfigAlarmType type = types[i];

                // Matching relies on the event id's equals and hashCode agreeing with those of the
                // EventOID keys.
                if (type.ciByOid.containsKey(e.getEventId()))
                {
                    result = type;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Builds a new set on each call, so changes to the result do not affect this type's map;
     * duplicate entries collapse to one.
     */
    public final Set copyCis()
    {
        return new HashSet(ciByOid.values());
    }

    public final String getCategory()
    {
        return category;
    }

    // registers the constants with the enum base class
    static
    {
        AbstractEnum.registerValues(cloneValues(), ConfigAlarmType.class);
    }

    /**
     * Example: an entry matching FPGA_UNAVAILABLE gives that type's category, while a null or
     * unmatched entry gives DiagTerminalSummary.
     */
    public static String categoryOf(final AlarmEntry e)
    {
        String result;

        final ConfigAlarmType category = find(e);

        if (category != null)
        {
            result = category.category;
        }
        else
        {
            result = "DiagTerminalSummary";
        }

        return result;
    }

}
