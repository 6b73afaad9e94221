/*
 * Receives a Decimal, multiplies it by the integer value of a constant binding, and publishes the
 * product to the target panel's threshold publisher.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.SettableOperation;

/**
 * Handles multiply events.
 */
final class MultiplyHandler implements SettableOperation {

    private ConstantBinding multiplierSource;
    private ServerSettingsPanel target;

    MultiplyHandler(ServerSettingsPanel target, ConstantBinding constant) {
        this.target = target;
        this.multiplierSource = constant;
    }

    public final void set(Object o) {
        Decimal multiplicand = (Decimal) o;
        // The incoming value is parsed from its string form, so it must print as a plain integer:
        // 5 times a constant of 3 publishes 15, while a string with a fraction makes parseInt
        // throw.
        int mult = Integer.parseInt(multiplicand.toString())
                * ((Decimal) multiplierSource.getValue()).intValue();
        target.thresholdPublisher
                .setValue(new Decimal(mult));
    }
}
