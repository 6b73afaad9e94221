package wmt.common.components;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.ModeOption;

final class ConditionalValueOperation implements Operation2 {

    private ValueCell value;
    private ValueCell condition;

    ConditionalValueOperation(ComparisonPanel owner, ValueCell value, ValueCell condition) {
        this.value = value;
        this.condition = condition;
    }

    public final Object operate() {
        // FIRST_OPTION or a zero condition map to FOURTH_OPTION. Otherwise the value itself passes
        // through.
        return (this.value.getValue() == ModeOption.FIRST_OPTION) || (((Decimal) this.condition.getValue()).intValue() ==
                0) ? ModeOption.FOURTH_OPTION : (ModeOption) this.value.getValue();
    }
}
