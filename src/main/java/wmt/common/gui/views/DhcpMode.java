package wmt.common.gui.views;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.LabelFormatter;
import unnamed.Strings;

/**
 * Three DHCP modes with indexes 0 to 2; labels come from formatted strings and are resolved when
 * the class loads.
 */
public final class DhcpMode extends EnumBase
{
    public static final DhcpMode DISABLED = new DhcpMode(Strings.pI, 0);
    public static final DhcpMode ENABLED = new DhcpMode(Strings.aFD, 1);
    public static final DhcpMode AUTOMATIC = new DhcpMode(Strings.aFE, 2);
    public static final EnumRegistry TYPE;
    private static Class enumClass;

    private DhcpMode(LabelFormatter labelFormatter, int index)
    {
        // The formatter is given no arguments, so only its fixed text becomes the name.
        super(labelFormatter.format(new String[0]), index);
    }

    private DhcpMode(String name, int index, byte marker)
    {
        super(name, index);
    }

    DhcpMode(String name, int index)
    {
        this(name, index, (byte) 0);
    }

    /**
     * The registry is created after the three constants, because static initialisers run in source
     * order.
     */
    static 
    {
        Class cls = enumClass;
        if(cls == null)
        {
            // Takes the component type of an empty array to get this class's Class object.
            Class cls2 = (new DhcpMode[0]).getClass();
            cls = cls2.getComponentType();
            enumClass = cls;
        }
        TYPE = new EnumRegistry("DhcpMode", cls, new ItemFactory());
    }
}
