/*
 * A fixed set of interface types, each built with a display name from messages, a raw code passed
 * to the base class, a row number and a sort position. Callers reach them by constant, by row
 * through byRow, by code through ofIndex and ofFrameworkValue, or by name through the registry.
 * Ordering follows the sort position rather than the row or the code, and isKnown accepts only the
 * six types from ROW_13 to ROW_18.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import wmt.common.framework.ContextId;

/**
 * <p><code>InterfaceType</code> is a named interface type with a table row
 * and a sort order. Only the enhanced types count as known types.</p>
 */
public final class InterfaceType extends NamedEnumBase {

    /**
     * Sorts first, at position -1, and carries row 0, which byRow rejects.
     */
    public final static InterfaceType NONE = new InterfaceType (Messages.INTERFACE_TYPE_NONE.format(new String[0]),          // no configuration possible
            0, 0, -1);

    public final static InterfaceType ROW_1 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_1.format(new String[0]),
                                                                 16, 1, 0);

    /**
     * ROW_10 takes code 32 and sort position 1, so it sorts right after ROW_1 and ahead of ROW_2
     * rather than in row order.
     */
    public final static InterfaceType ROW_10 = new InterfaceType(Messages.INTERFACE_TYPE_ROW_10.format(new String[0]),
            32,
            10, 1);

    /**
     * ROW_2 to ROW_9 take codes 49 to 56, and ROW_11 and ROW_12 take 57 and 58, the range
     * ofFrameworkValue maps slot numbers into.
     */
    public final static InterfaceType ROW_2 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_2.format(new String[0]),
            49,
            2, 2);

    /**
     * This and the other private types, ROW_3 to ROW_9, ROW_11 and ROW_12, are reached from
     * outside only through byRow and the lookup methods.
     */
    private static InterfaceType ROW_3 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_3.format(new String[0]),
                                                            50,
                                                            3, 3);
    private static InterfaceType ROW_4 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_4.format(new String[0]),
                                                            51,
                                                            4, 4);

    private static InterfaceType ROW_5 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_5.format(new String[0]),
                                                            52,
                                                            5, 5);

    private static InterfaceType ROW_6 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_6.format(new String[0]),
                                                            53,
                                                            6, 6);

    private static InterfaceType ROW_7 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_7.format(new String[0]),
                                                            54,
                                                            7, 7);

    private static InterfaceType ROW_8 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_8.format(new String[0]),
            55,
            8, 8);

    private static InterfaceType ROW_9 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_9.format(new String[0]),
            56,
            9, 9);

    private static InterfaceType ROW_11 = new InterfaceType(Messages.INTERFACE_TYPE_ROW_11.format(new String[0]),
            57,
                   11, 10);

    private static InterfaceType ROW_12 = new InterfaceType(Messages.INTERFACE_TYPE_ROW_12.format(new String[0]),
                   58,
                   12, 11);

    /**
     * ROW_13 to ROW_18 take codes 65 to 70 and sort positions 12 to 17; they are the types
     * collected in sortedEnhancedTypes.
     */
    public final static InterfaceType ROW_13 = new InterfaceType(Messages.INTERFACE_TYPE_ROW_13.format(new String[0]),
                                                                 65,
                                                                 13, 12);
    public final static InterfaceType ROW_14 = new InterfaceType(Messages.INTERFACE_TYPE_ROW_14.format(new String[0]),
                                                                 66,
                                                                 14, 13);
    public final static InterfaceType ROW_15 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_15.format(new String[0]),
                                                                  67,
                                                                  15, 14);
    public final static InterfaceType ROW_16 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_16.format(new String[0]),
                                                                  68,
                                                                  16, 15);

    public final static InterfaceType ROW_17 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_17.format(new String[0]),
                                                                  69,
                                                                  17, 16);
    public final static InterfaceType ROW_18 = new InterfaceType (Messages.INTERFACE_TYPE_ROW_18.format(new String[0]),
                                                                  70,
                                                                  18, 17);

    /**
     * Sorts last, at position 18, with code and row both -999, so byRow never returns it.
     */
    public final static InterfaceType UNDEFINED = new InterfaceType(Messages.INTERFACE_TYPE_UNDEFINED.format(new String[0]), // undefined configuration
            -999,
                   -999, 18);

    /**
     * The local LAN interface: the default row type, whose address falls back to the connection's
     * current address.
     */
    public final static InterfaceType LAN = ROW_1;

    /**
     * Row number given at construction: 1 to 18 for the ROW constants, 0 for NONE and -999 for
     * UNDEFINED.
     */
    private final int row;
    /**
     * Position used by compareTo; the constants span -1 to 18, so the subtraction there cannot
     * overflow.
     */
    private final int sortOrder;


    /**
     * Filled once by the static block and read by isKnown; as a TreeSet it finds members through
     * compareTo, that is, by sort position.
     */
    private static Set knownTypes;

    /**
     * Must stay declared after ROW_13 to ROW_18: static fields initialize in textual order, so an
     * earlier declaration would capture nulls.
     */
    private final static InterfaceType [] sortedEnhancedTypes = new InterfaceType[] {
            ROW_13,
            ROW_14,
            ROW_15,
            ROW_16,
            ROW_17,
            ROW_18
    };

    public final static EnumRegistry registry =
    new EnumRegistry(Messages.INTERFACE_TYPE_REGISTRY_NAME.format(new String[0]),
                     InterfaceType.class,
                     new IndexLabelFactory());

    /**
     * The registry, under the name the networking callers use to look types up by code.
     */
    public final static EnumRegistry BY_CODE = registry;

    static {
        InterfaceType[] sortedTypes = new InterfaceType[] {
                ROW_1,
                ROW_2,
                ROW_3,
                ROW_4,
                ROW_5,
                ROW_6,
                ROW_7,
                ROW_8,
                ROW_9,
                ROW_11,
                ROW_12,
                ROW_13,
                ROW_14,
                ROW_15,
                ROW_16,
                ROW_17,
                ROW_18
        };
        // Runs after all constants and sortedEnhancedTypes exist, so the set holds exactly the six
        // enhanced types.
        knownTypes = new TreeSet(Arrays.asList(sortedEnhancedTypes));
    }

    /**
     * raw is handed to the base class, and code() returns it through getCode.
     */
    InterfaceType (String id, int raw, int row, int sortOrder) {
        super(id, raw);
        this.row = row;
        this.sortOrder = sortOrder;
    }

    /**
     * The raw interface type code.
     */
    public final int code() {
        return getCode();
    }

    public final int getRow() {
    return row;
    }

    /**
     * Adds 48 to the slot number and passes it to ofIndex: slot 1 gives 49, the code ROW_2 was
     * built with, and slot 10 gives 58, that of ROW_12.
     */
    public static InterfaceType ofFrameworkValue(ContextId frameworkValue) {
        //all BN must have a value between 1 & 10 which are modified to lie
        //between 49 & 58 and be passed into here.
        int slotNumber = frameworkValue.getSlotNumber();
        // Checked only when assertions are enabled; otherwise an out-of-range slot still reaches
        // ofIndex.
        assert slotNumber>0 && slotNumber<=10;
        return ofIndex(slotNumber + 48);
    }

    /**
     * Rests on the inherited equals; ROW_1 is also published as LAN.
     */
    public final boolean isDefault() {
        return equals(ROW_1);
    }

    /**
     * Anything that is not an InterfaceType compares as smaller. Example: ROW_10 at position 1
     * against ROW_2 at position 2 gives -1, so ROW_10 sorts first.
     */
    public final int compareTo(Object object) {
        if (!(object instanceof InterfaceType)) return 1;
        InterfaceType other = (InterfaceType)object;
        return this.sortOrder - other.sortOrder;
    }

    /**
     * True only for ROW_13 to ROW_18, matched by sort position through the TreeSet; a null
     * argument makes the TreeSet throw NullPointerException.
     */
    public static boolean isKnown(InterfaceType type){
        return knownTypes.contains(type);
    }

    /**
     * Maps 1 to 18 onto the ROW constants; any other value, including the rows of NONE and
     * UNDEFINED, throws IllegalArgumentException.
     */
    public static InterfaceType byRow(int row) {
        switch (row) {
            case  1: return ROW_1;
            case  2: return ROW_2;
            case  3: return ROW_3;
            case  4: return ROW_4;
            case  5: return ROW_5;
            case  6: return ROW_6;
            case  7: return ROW_7;
            case  8: return ROW_8;
            case  9: return ROW_9;
            case  10: return ROW_10;
            case  11: return ROW_11;
            case 12: return ROW_12;
            case  13: return ROW_13;
            case  14: return ROW_14;
            case  15: return ROW_15;
            case  16: return ROW_16;
            case  17: return ROW_17;
            case  18: return ROW_18;
            default: throw new IllegalArgumentException ("row number " + row + " does not exist");
        }
    }

    public static InterfaceType ofIndex(int index) {
        return (InterfaceType) lookup(InterfaceType.class, index);
    }


    /**
     * Scans the registry's values in order and returns the first whose name equals the argument;
     * no match, null included, throws IllegalArgumentException.
     */
    public static InterfaceType byName(String name)
    {
        Iterator ifs = registry.valueList().iterator();
        while (ifs.hasNext())
        {
            InterfaceType type = (InterfaceType) ifs.next();
            if (type.getName().equals(name))
            {
                return type;
            }
        }

	    throw new IllegalArgumentException ("Unknown InterfaceType name: " + name);
    }

}
