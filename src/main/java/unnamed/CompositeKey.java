package unnamed;

import wmt.common.components.MediaType;

/**
 * One port of an Ethernet VLAN port set: the port index, and either its VLAN id and port type or
 * its port type and VLAN range text; the parts not given are null.
 */
public final class CompositeKey
{
    private final int code;
    private final Integer count;
    private final MediaType filter;
    private final String name;

    public CompositeKey(int code)
    {
        this(code, null, null, null);
    }

    public CompositeKey(int code, int vlanId, MediaType portType)
    {
        this(code, NumberUtil.boxInt(vlanId), portType, null);
    }

    public CompositeKey(int code, MediaType portType, String vlanRange)
    {
        this(code, null, portType, vlanRange);
    }

    private CompositeKey(int code, Integer count, MediaType filter, String name)
    {
        this.code = code;
        this.count = count;
        this.filter = filter;
        this.name = name;
    }

    /**
     * The port index, 0 to 6.
     */
    public final int getCode()
    {
        return code;
    }

    /**
     * The VLAN id, or null when none is given.
     */
    public final Integer getCount()
    {
        return count;
    }

    /**
     * The port type, or null when none is given.
     */
    public final MediaType getFilter()
    {
        return filter;
    }

    /**
     * The VLAN range text, e.g. "1-4095", or null when none is given.
     */
    public final String getName()
    {
        return name;
    }
}
