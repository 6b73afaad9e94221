package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * The ports that the circuit rows use, by connectable key and priority band (see
 * PortPricing.createBuffer); the bands are read from the priority map of each connectable.
 */
final class PortBandUsage implements Operation2 {
    private final Table circuits;
    private final ValueCell bands;

    PortBandUsage(Table circuits, ValueCell bands) {
        this.circuits = circuits;
        this.bands = bands;
    }

    public final Object operate() {
        return PortPricing.buildEthernetTdmSizes(circuits, (Map) bands.getValue());
    }
}
