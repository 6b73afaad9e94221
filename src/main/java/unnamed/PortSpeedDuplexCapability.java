/*
 * Defines fixed capability constants, each holding the set of PortDuplexSpeed values it allows.
 * supports answers membership in that set. The static block creates all six constants without
 * keeping them in fields, and only then builds the FACTORY registry.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class PortSpeedDuplexCapability extends EnumBase {
    protected PortSpeedDuplexCapability(String name, int ordinal, PortDuplexSpeed... speeds) {
        super(name, ordinal);

        // Copies the speeds into a HashSet, so duplicates collapse and the order is not kept.
        ports = new HashSet(Arrays.asList(speeds));
    }

    public final boolean supports(PortDuplexSpeed speed) {
        return ports.contains(speed);
    }

    private final HashSet ports;

    static {
        new PortSpeedDuplexCapability("ALL", 0, PortDuplexSpeed.FULL_HIGHEST, PortDuplexSpeed.HALF_HIGH, PortDuplexSpeed.FULL_HIGH, PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.FULL_LOW, PortDuplexSpeed.HALF_LOW, PortDuplexSpeed.FULL_LOWEST, PortDuplexSpeed.HALF_LOWEST);
        new PortSpeedDuplexCapability("TRI_SPEED", 1, PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.FULL_LOW, PortDuplexSpeed.HALF_LOW, PortDuplexSpeed.FULL_LOWEST, PortDuplexSpeed.HALF_LOWEST);
        new PortSpeedDuplexCapability("AUTO_FIXED_GE", 2, PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.FULL_HIGH);
        // Ordinals 2 to 5 share the name "AUTO_FIXED_GE", so only the ordinal and the speed set
        // tell them apart.
        new PortSpeedDuplexCapability("AUTO_FIXED_GE", 3, PortDuplexSpeed.FULL_HIGH);
        new PortSpeedDuplexCapability("AUTO_FIXED_GE", 4, PortDuplexSpeed.FULL_LOW);
        new PortSpeedDuplexCapability("AUTO_FIXED_GE", 5, PortDuplexSpeed.FULL_HIGHEST);

        FACTORY = new EnumRegistry("PortSpeedDuplexCapablityFactory", PortSpeedDuplexCapability.class, new UnknownCodeFactory());
    }

    public static final EnumRegistry FACTORY;
}
