package unnamed;

public final class MtuValue extends EnumBase
{

    private MtuValue(String name, int value)
    {
        super(name, value);
    }

    /**
     * This instance is created only for its registration and no field holds it.
     */
    static
    {
        new MtuValue("MTU 900", 1);
    }

    public static final MtuValue MTU_1500 = new MtuValue("MTU 1500", 2);

    /** The MTU of an interface configured without one. */
    public static final MtuValue DEFAULT = MTU_1500;

}
