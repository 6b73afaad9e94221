/*
 * Defines the fixed circuit status values, each pairing a formatted name, an icon file and a
 * description, and gives each a display colour.
 */
package wmt.common.framework;

import java.awt.Color;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CircuitStatusIcon extends AbstractStatusIcon
{
    /**
     * UNKNOWN is built with a null description, so getText returns null for it.
     */
    public static final CircuitStatusIcon UNKNOWN = new CircuitStatusIcon(
        unnamed.Strings.UNKNOWN_CIRCUIT_NAME.format(new String[0]), Icons.UNKNOWN_CIRCUIT_ICON.getFileName(), null);
    public static final CircuitStatusIcon INCOMPATIBLE_TYPE = new CircuitStatusIcon(
        unnamed.Strings.INCOMPATIBLE_CIRCUIT_NAME.format(new String[0]),
        "incompatible_circuit_type.gif",
        unnamed.Strings.INCOMPATIBLE_CIRCUIT_DESCRIPTION.format(new String[0]));
    public static final CircuitStatusIcon WARNING = new CircuitStatusIcon(
        unnamed.Strings.CIRCUIT_WARNING_NAME.format(new String[0]),
        Icons.CIRCUIT_WARNING_ICON.getFileName(),
        unnamed.Strings.CIRCUIT_WARNING_DESCRIPTION.format(new String[0]));

    private CircuitStatusIcon(String name, String iconFile, String description)
    {
        super(name, iconFile, description);
    }

    protected final NamedItem[] getValues()
    {
        // UNKNOWN is left out here, so getAllValues offers only these two members.
        return new NamedItem [] {INCOMPATIBLE_TYPE, WARNING};
    }

    public final Color getColor()
    {
        // equals compares identity, so only the UNKNOWN instance gets this fixed light grey; every
        // other value takes the look-and-feel warning colour.
        if(this.equals(UNKNOWN))
           return new Color(224, 224, 224);
        return PortalLookAndFeel.getColor("Warning");
    }
}
