package wmt.common.components;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;

final class ConditionalOperation implements Operation2 {
    private ValueCell condition;
    private Object trueValue;
    private ValueCell falseValue;

    ConditionalOperation(ValueCell condition, Object trueValue, ValueCell falseValue) {
        this.condition = condition;
        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }

    public final Object operate() {
        // A condition of 0 selects the constant trueValue. Any other number reads falseValue at
        // call time. The condition must hold a Decimal.
        return (((Decimal) this.condition.getValue()).intValue() == 0) ? this.trueValue : this.falseValue.getValue();
    }
}
