/*
 * Enumerated DHCP setting with three fixed constants at indexes 0, 1 and 2, registered once in an
 * EnumRegistry under the name "DhcpMode" when the class loads.
 */
package wmt.common.gui.views;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.LabelFormatter;
import unnamed.Strings;

public final class DhcpMode extends EnumBase
{
    public static final DhcpMode DISABLED = new DhcpMode(Strings.pI, 0);
    public static final DhcpMode ENABLED = new DhcpMode(Strings.aFD, 1);
    public static final DhcpMode AUTOMATIC = new DhcpMode(Strings.aFE, 2);
    public static final EnumRegistry TYPE;

    /**
     * The label text is resolved once, at construction, by formatting with no arguments.
     */
    private DhcpMode(LabelFormatter labelFormatter, int index)
    {
        super(labelFormatter.format(new String[0]), index);
    }

    /**
     * The byte parameter is ignored; it only sets this constructor apart from the package-visible
     * one.
     */
    private DhcpMode(String name, int index, byte marker)
    {
        super(name, index);
    }

    DhcpMode(String name, int index)
    {
        this(name, index, (byte) 0);
    }

    static 
    {
        TYPE = new EnumRegistry("DhcpMode", DhcpMode.class, new ItemFactory());
    }
}
