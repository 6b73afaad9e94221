package unnamed;

public final class MtuSize extends EnumBase
{

    private MtuSize(String name, int value)
    {
        super(name, value);
    }

    /**
     * This instance is created only for its registration and no field holds it.
     */
    static
    {
        new MtuSize("MTU 900", 1);
    }

    public static final MtuSize MTU_1500 = new MtuSize("MTU 1500", 2);

}
