/*
 * Links a SecurityMode cell to two other cells: operate returns the stored mode. inverse stores a
 * new mode; for a secure mode it first clears the flag target and forces the state target to
 * V3_ONLY. Only the mode and flag cells are listed as operands; the state target is written but
 * not listed.
 */
package unnamed;

final class ValueGuardOperator implements portal.publishers.Operation {
    private portal.publishers.ValueCell value;
    private portal.publishers.ValueCell flagTarget;
    private portal.publishers.ValueCell stateTarget;

    ValueGuardOperator(MainPanel mainPanel, portal.publishers.ValueCell valueCell, portal.publishers.ValueCell valueCell2, portal.publishers.ValueCell valueCell3) {
        this.value = valueCell;
        this.flagTarget = valueCell2;
        this.stateTarget = valueCell3;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return new portal.publishers.Stateful[]{
                value, flagTarget
        };
    }

    public final void inverse(Object obj) {
        SecurityMode mode = (SecurityMode) obj;

        if (SecurityMode.isSecure(mode)) {
            this.flagTarget.setValue(DisplayFlags.box(false));
            this.stateTarget.setValue(SnmpAuthMode.V3_ONLY);
        }
        this.value.setValue(mode);
    }

    public final Object operate() {
        return (SecurityMode) this.value.getValue();
    }

}
