/*
 * Derived boolean gated by three check cells over a target cell, while writes go only to the
 * target.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class ConditionalSelector2 implements Operation {
	private ValueCell firstCheck;
	private ValueCell secondCheck;
	private ValueCell target;
	private ValueCell enabledCheck;

	ConditionalSelector2(ValueCell firstCheck, ValueCell secondCheck,
			ValueCell target, ValueCell enabledCheck) {
		this.firstCheck = firstCheck;
		this.secondCheck = secondCheck;
		this.target = target;
		this.enabledCheck = enabledCheck;
	}

	public void inverse(Object truth) {
		Boolean cast = (Boolean) truth;
		target.setValue(cast);
	}

	/**
	 * The order of the checks decides the result. A disabled state or a false first check gives
	 * false, and a false second check gives true. The target's value comes through only when all
	 * three hold. Example: enabled, first true and second false gives true, whatever the target
	 * holds.
	 */
	public Object operate() {
		if (!(Boolean) enabledCheck.getValue()) {
			return DisplayFlags.box(false);
		}

		if (!(Boolean) firstCheck.getValue()) {
			return DisplayFlags.box(false);
		}

		if (!(Boolean) secondCheck.getValue()) {
			return DisplayFlags.box(true);
		}

		return (Boolean) target.getValue();
	}

	public Stateful[] getOperands() {
		return new ValueCell[] { firstCheck, secondCheck, target, enabledCheck };
	}
}
