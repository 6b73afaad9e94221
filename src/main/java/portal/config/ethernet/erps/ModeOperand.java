package portal.config.ethernet.erps;

import unnamed.Decimal;

/**
 * An operation mapping a numeric value to a holdover type.
 */
final class ModeOperand implements portal.publishers.Operation {
    /*
      member variables
      */

    private portal.publishers.ValueCell valueSource;

    /*
      methods
      */

    /**
     * Create an operand with the value source.
     *
     * @param source the value source to write to when set.
     */
    ModeOperand(portal.publishers.ValueCell source) {
        valueSource = source;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return (new portal.publishers.Stateful[] { valueSource });
    }

    private HoldoverType currentMode() {
        // Any numeric value other than the immediate or delayed id reads as unset.
        if (((unnamed.Decimal)valueSource.getValue()).intValue() == HoldoverType.immediate.getCode())
            return HoldoverType.immediate;
        else if (((unnamed.Decimal)valueSource.getValue()).intValue() == HoldoverType.delayed.getCode())
            return HoldoverType.delayed;
        else
            return HoldoverType.unset;
    }

    /**
     * Write the value when it differs from the current one.
     *
     * @param arg the value to set.
     */
    public final void inverse(Object arg) {
        HoldoverType mode = (HoldoverType)arg;

        // The value is only written when the mode actually changes, so setting the same mode again
        // does not cause a spurious update.
        if (!mode.equals(this.currentMode())) {
            this.valueSource.setValue(new unnamed.Decimal(mode.getCode()));
        }
    }

    public final Object operate() {
        return this.currentMode();
    }
}
