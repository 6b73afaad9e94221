/*
 * Refreshes a NumberFieldWidget's field from its minimum, maximum, step, value and rangeCheck
 * cells when its binder reports allEnabled; otherwise it disables the title and the field.
 */
package portal.ui.widgets;

import java.math.BigDecimal;

import unnamed.Decimal;
import unnamed.Refreshable2;

final class RangeUpdateTask implements Refreshable2 {
	
	private NumberFieldWidget owner;

	RangeUpdateTask(NumberFieldWidget w) {
		this.owner = w;
	}

	public final void refresh() {
		if (owner.binder.allEnabled()) {
			owner.panel.setComponentEnabled(owner.numberField, true);

			Decimal minValue = (Decimal) owner.minimum.getValue();
			Decimal maxValue = (Decimal) owner.maximum.getValue();
			Decimal realVal = (Decimal) owner.valueBinding.getValue();

			// Bounds are floored to the widget's scale before the range test, so with scale 1 a
			// maximum of 9.99 becomes 9.9 and a value of 9.95 is reported out of range.
			BigDecimal scaledMin = minValue.bigDecimalValue().setScale(owner.scale, BigDecimal.ROUND_FLOOR);
			BigDecimal scaledMax = maxValue.bigDecimalValue().setScale(owner.scale, BigDecimal.ROUND_FLOOR);
			owner.setValue(realVal, realVal.bigDecimalValue().compareTo(scaledMin) >= 0
			    && realVal.bigDecimalValue().compareTo(scaledMax) <= 0);

			try {
				// The updating and ignoreChanges flags are cleared in finally blocks, so an
				// exception from the field cannot leave them set.
				owner.updating = true;
				owner.numberField.setStep(((Decimal) owner.step.getValue()).bigDecimalValue());
				owner.numberField.setMinimum(minValue.bigDecimalValue(), realVal.bigDecimalValue());
				owner.numberField.setMaximum(maxValue.bigDecimalValue(), realVal.bigDecimalValue());
				owner.titleLabel.setEnabled(((Boolean) owner.rangeCheck.getValue()).booleanValue());
				owner.numberField.setEnabled(((Boolean) owner.rangeCheck.getValue()).booleanValue());
				// The field stays disabled when the maximum is below the minimum, even with
				// rangeCheck true.
				owner.panel.setComponentEnabled(owner.numberField,
				    maxValue.compareTo(minValue) >= 0 && ((Boolean) owner.rangeCheck.getValue()).booleanValue());
			} finally {
				owner.updating = false;
			}

			try {
				owner.ignoreChanges = true;
				owner.numberField.setValue(realVal.bigDecimalValue());
			} finally {
				owner.ignoreChanges = false;
			}
		} else {
			owner.titleLabel.setEnabled(false);
			owner.numberField.setEnabled(false);
			owner.panel.setComponentEnabled(owner.numberField, false);
		}
	}
}
