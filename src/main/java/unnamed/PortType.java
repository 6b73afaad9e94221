/*
 * Enum-style class with five port types; four are public constants, and dpp is private and
 * reachable only through values(). The static block registers the values with AbstractEnum once
 * the array is filled, and values() hands out a copy. getFrameworkType maps wayside and aux to
 * their own group types and all others to ETHERNET_TDM.
 */
package unnamed;

import wmt.common.framework.PortGroupType;

public final class PortType extends AbstractEnum {
    public static final PortType ethernet = new PortType("ethernet", 0); // $NON-NLS$
    public static final PortType tdm = new PortType("tdm", 1); // $NON-NLS$
    public static final PortType wayside = new PortType("wayside", 2); // $NON-NLS$
    public static final PortType aux = new PortType("aux", 3); // $NON-NLS$

    private static PortType dpp = new PortType("dpp", 4); // $NON-NLS$

    private static final PortType[] $VALUES = {PortType.ethernet, PortType.tdm, PortType.wayside, PortType.aux, PortType.dpp};

    static { AbstractEnum.setEnumValues(values(), PortType.class); }

    public static PortType[] values() { return $VALUES.clone(); }

    private PortType(final String name, final int ordinal) { super(name, ordinal); }

    public PortGroupType getFrameworkType() {
        PortGroupType result;
        // For example, tdm and dpp both yield 0 and fall to the default branch.
        switch (this == wayside ? 1 : this == aux ? 2 : 0) {
            case 1:
                result = PortGroupType.WAYSIDE;
                break;
            case 2:
                result = PortGroupType.AUX;
                break;
            default:
                result = PortGroupType.ETHERNET_TDM;
        }

        return result;
    }
}
