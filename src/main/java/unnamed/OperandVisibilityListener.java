package unnamed;

/**
 * Shows the field's text only while the operand is settled and switched on (a non-zero value);
 * otherwise it is hidden.
 */
final class OperandVisibilityListener implements Refreshable2 {
    private final TextViewField field;
    private final ConfigurableOperand operand;

    OperandVisibilityListener(TextViewField field, ConfigurableOperand operand) {
        this.field = field;
        this.operand = operand;
    }

    public final void refresh() {
        Decimal value = this.operand.isSettled() ? this.operand.getFirstValue() : null;
        this.field.label.setVisible(value != null && value.intValue() != 0);
    }
}
