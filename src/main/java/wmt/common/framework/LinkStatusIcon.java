/*
 * Declares the fixed set of link status values for line, radio, loopback and test states, each
 * built from a formatted name, an icon file and a formatted description. The private constructor
 * means the constants declared here are the only instances. They compare by identity and sort by
 * the construction order inherited from the base class. getValues lists the members offered as
 * choices, which is a subset of the constants.
 */
package wmt.common.framework;

import wmt.common.gui.utilities.Icons;

public final class LinkStatusIcon extends AbstractStatusIcon
{
    // Link states, each with its icon and description.
    public static final LinkStatusIcon LINE_NORMAL = new LinkStatusIcon(
        unnamed.Strings.LINE_NORMAL_NAME.format(new String[0]),
        Icons.LINE_NORMAL_ICON.getFileName(),
        unnamed.Strings.LINE_NORMAL_DESCRIPTION.format(new String[0]));
    public static final LinkStatusIcon LINE_FAIL = new LinkStatusIcon(
        unnamed.Strings.LINE_FAIL_NAME.format(new String[0]),
        "line_facing_fail.png",
        unnamed.Strings.LINE_FAIL_DESCRIPTION.format(new String[0]));
    public static final LinkStatusIcon LINE_AIS = new LinkStatusIcon(
        unnamed.Strings.LINE_AIS_NAME.format(new String[0]),
        "line_facing_ais.png",
        unnamed.Strings.LINE_AIS_DESCRIPTION.format(new String[0]));
    /**
     * LINE_AIS_ALT repeats the name, icon and description of LINE_AIS but is a separate instance,
     * so equals treats the two as different and it sorts right after LINE_AIS.
     */
    public static final LinkStatusIcon LINE_AIS_ALT = new LinkStatusIcon(
        unnamed.Strings.LINE_AIS_NAME.format(new String[0]),
        "line_facing_ais.png",
        unnamed.Strings.LINE_AIS_DESCRIPTION.format(new String[0]));

    public static final LinkStatusIcon RADIO_NORMAL = new LinkStatusIcon(
        unnamed.Strings.RADIO_NORMAL_NAME.format(new String[0]),
        Icons.RADIO_NORMAL_ICON.getFileName(),
        unnamed.Strings.RADIO_NORMAL_DESCRIPTION.format(new String[0]));
    public static final LinkStatusIcon RADIO_LOS = new LinkStatusIcon(
        unnamed.Strings.RADIO_LOS_NAME.format(new String[0]),
        "radio_facing_los.png",
        unnamed.Strings.RADIO_LOS_DESCRIPTION.format(new String[0]));
    public static final LinkStatusIcon RADIO_LOF = new LinkStatusIcon(
        unnamed.Strings.RADIO_LOF_NAME.format(new String[0]),
        "radio_facing_lof.png",
        unnamed.Strings.RADIO_LOF_DESCRIPTION.format(new String[0]));
    public static final LinkStatusIcon RADIO_AIS = new LinkStatusIcon(
        unnamed.Strings.RADIO_AIS_NAME.format(new String[0]),
        "radio_facing_ais.png",
        unnamed.Strings.RADIO_AIS_DESCRIPTION.format(new String[0]));

    public static final LinkStatusIcon LINE_LOOPBACK = new LinkStatusIcon(
        unnamed.Strings.LINE_LOOPBACK_NAME.format(new String[0]),
        "line_facing_loopback.gif",
        unnamed.Strings.LINE_LOOPBACK_DESCRIPTION.format(new String[0]));
    public static final LinkStatusIcon RADIO_LOOPBACK = new LinkStatusIcon(
        unnamed.Strings.RADIO_LOOPBACK_NAME.format(new String[0]),
        "radio_facing_loopback.gif",
        unnamed.Strings.RADIO_LOOPBACK_DESCRIPTION.format(new String[0]));

    public static final LinkStatusIcon PRBS_ACTIVE = new LinkStatusIcon(
        unnamed.Strings.PRBS_ACTIVE_NAME.format(new String[0]),
        "prbs_active.gif",
        unnamed.Strings.PRBS_ACTIVE_DESCRIPTION.format(new String[0]));

    /**
     * The normal line state, the member a status renderer is given to stand for the whole set.
     */
    public static final LinkStatusIcon STANDARD = LINE_NORMAL;

    /**
     * This block runs after every constant above has been built, so this instance takes the
     * highest ordinal from the base class counter.
     */
    static
    {
        // The unknown status is constructed but not kept.
        new LinkStatusIcon(
            unnamed.Strings.UNKNOWN_STATUS_NAME.format(new String[0]),
            "unknown_status.gif",
            unnamed.Strings.UNKNOWN_STATUS_DESCRIPTION.format(new String[0]));
    }

    /**
     * The base constructor asserts that the name and file are non-null, then loads the icon for
     * this class and asserts that it was found.
     */
    private LinkStatusIcon(String name, String iconFile, String description)
    {
        super(name, iconFile, description);
    }

    protected final NamedItem[] getValues()
    {
        // LINE_FAIL, LINE_AIS_ALT, RADIO_LOF and PRBS_ACTIVE are left out, so getAllValues offers
        // seven of the eleven constants, in this order rather than in ordinal order.
        return new NamedItem [] {
            LINE_NORMAL, RADIO_NORMAL,
            LINE_LOOPBACK, RADIO_LOOPBACK,
            RADIO_LOS,
            LINE_AIS, RADIO_AIS};
    }
}
