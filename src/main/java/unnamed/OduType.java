/*
 * Named type constants with fixed codes, and a lookup that turns a numeric code back into its
 * constant.
 */
package unnamed;

public final class OduType extends NamedValue
{
    public static final OduType TERMINAL =  new OduType("TERMINAL", 0x01);
    public static final OduType CTU =       new OduType("CTU", 0x02);
    public static final OduType SLOT =      new OduType("SLOT", 0x03);
    public static final OduType ODU =       new OduType("ODU", 0x04);
    public static final OduType PROT =      new OduType("PROT", 0x05);
    public static final OduType RING =      new OduType("RING", 0x06);
    public static final OduType ODUA =      new OduType("ODUA", 0x08);
    public static final OduType ODUB =      new OduType("ODUB", 0x09);

    private OduType(String name, int value) {
        super(name, value);
    }


    /**
     * Returns null when the masked code matches no constant, as for 0, 7 or any value from 10 to
     * 15.
     */
    public static OduType fromCode(int code0)
    {
        OduType retval;

        int code;

        retval = null;
        // only the low four bits carry the type
        code = code0 & 0x0F;
        // For example 0x13 masks to 3 and matches SLOT, while 0x17 masks to 7 and matches nothing.
        if (code == TERMINAL.getCode())
            retval = TERMINAL;
        else if (code == CTU.getCode())
            retval = CTU;
        else if (code == SLOT.getCode())
            retval = SLOT;
        else if (code == ODU.getCode())
            retval = ODU;
        else if (code == ODUA.getCode())
            retval = ODUA;
        else if (code == ODUB.getCode())
            retval = ODUB;
        else if (code == PROT.getCode())
            retval = PROT;
        else if (code == RING.getCode())
            retval = RING;

        return retval;
    }
}
