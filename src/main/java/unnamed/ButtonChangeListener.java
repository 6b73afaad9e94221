package unnamed;

/**
 * Pressing the count button of a FormPanel shows the operand's current times on both labels.
 */
final class ButtonChangeListener implements Refreshable2 {
	private final FormPanel owner;
	private final ConfigurableOperand operand;

	ButtonChangeListener(FormPanel owner, ConfigurableOperand operand) {
		this.owner = owner;
		this.operand = operand;
	}

	public final void refresh() {
		owner.leftPanel.updateFrom(operand);
		owner.rightPanel.updateFromValue(operand);
	}
}
