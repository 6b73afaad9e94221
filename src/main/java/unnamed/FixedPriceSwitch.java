package unnamed;

import portal.publishers.DefaultedValue;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * Whether fixed-price mode is in use (Boolean), false while the terminal has not answered.
 */
public final class FixedPriceSwitch {

    // Read from PortPricing (useFixed: "boolean indicating if fixed-price mode is in use") and its createFilter/createEvaluator siblings.
    private static final ObjectDef FIXED_PRICE_ENABLED = ObjectDefinitions.getInstance().getObject("FIXED_PRICE_ENABLED");

    private FixedPriceSwitch() {
    }

    public static ValueCell create(Scope scope) {
        ValueCell fixed = scope.root().scalar(FIXED_PRICE_ENABLED);
        return new DefaultedValue(fixed, DisplayFlags.box(false));
    }
}
