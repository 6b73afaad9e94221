/*
 * Enumerated port groups, each with a label, a value from 1 to 4 and a fixed list of port types,
 * registered in an EnumRegistry. ETHERNET_TDM is the default group and is never compatible with
 * anything; any two different non-default groups are compatible.
 */
package wmt.common.framework;

import java.util.Collection;
import java.util.Iterator;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.PortType;
import unnamed.Strings;

public final class PortGroupType extends EnumBase {

    public static final PortGroupType ETHERNET_TDM;
    public static final PortGroupType AUX;
    public static final PortGroupType WAYSIDE;
    public static final PortGroupType TDM;
    private final PortType portTypes[];
    public static final EnumRegistry registry;

    /**
     * Example: AUX with WAYSIDE gives true, AUX with AUX gives false, and ETHERNET_TDM on either
     * side gives false.
     */
    public boolean isCompatibleWith(PortGroupType other) {
        return isNotDefault() && other.isNotDefault() && this != other;
    }

    /**
     * The default group returns false without reading the collection; every element must be a
     * PortGroupType or the cast fails.
     */
    public boolean hasCompatibleIn(Collection collection) {
        if(isNotDefault()) {
            for(Iterator iterator = collection.iterator(); iterator.hasNext();) {
                PortGroupType candidate;
                if(isCompatibleWith(candidate = (PortGroupType)iterator.next()))
                    return true;
            }

        }
        return false;
    }

    private boolean isNotDefault() {
        return this != ETHERNET_TDM;
    }

    public PortType[] getPortTypes() {
        // Returns a copy, so callers cannot change the group's own array.
        PortType result[] = new PortType[portTypes.length];
        System.arraycopy(portTypes, 0, result, 0, portTypes.length);
        return result;
    }

    private PortGroupType(String label, int value, PortType portTypes[], byte b) {
        super(label, value);
        this.portTypes = portTypes;
    }

    PortGroupType(String label, int value, PortType types[]) {
        this(label, value, types, (byte) 0);
    }

    static  {
        ETHERNET_TDM = new PortGroupType(Strings.PORT_GROUP_ETHERNET_TDM.format(new String[0]), 1, new PortType[] {
            PortType.ethernet, PortType.tdm
        }, (byte) 0
        );
        AUX = new PortGroupType(Strings.PORT_GROUP_AUX.format(new String[0]), 2, new PortType[] {
            PortType.aux
        }, (byte) 0
        );
        WAYSIDE = new PortGroupType(Strings.PORT_GROUP_WAYSIDE.format(new String[0]), 3, new PortType[] {
            PortType.wayside
        }, (byte) 0
        );
        TDM = new PortGroupType(Strings.PORT_GROUP_TDM.format(new String[0]), 4, new PortType[] {
            PortType.tdm
        }, (byte) 0
        );
    }

    static {
        new PrimaryOrSecondaryFilter();
        new PrimaryOnlyFilter();
        new SecondaryOnlyFilter();
        new AcceptAllFilter();
    }

    static  {
        // This block runs after the one that creates the constants, so the registry is built only
        // once all four exist.
        String name = Strings.PORT_GROUP_TYPE.format(new String[0]);
        registry = new EnumRegistry(name, PortGroupType.class, new ComponentFactory3());
    }
}
