/*
 * Links a ValueCell holding a Decimal to a DurationValue2. operate reads the cell's int value and
 * flags whether it equals expected, and inverse writes a result's totalMinutes back into the cell
 * as a new Decimal. With expected 30 and a cell value of 30, operate yields a flag of true.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/** {@link DurationValue2} 의 가변처리 객체입니다. */
final class ValueOperation5 implements Operation {
    private ValueCell operand;
    private int expected;

    ValueOperation5(final ValueCell operand, final int expected) {
        this.operand = operand;
        this.expected = expected;
    }

    /** 피연산자를 반환합니다. */
    public final Stateful[] getOperands() {
        return new Stateful[] { operand };
    }

    /** 현재의 {@link DurationValue2} 값을 설정합니다. */
    public final void inverse(final Object result) {
        final DurationValue2 value2 = (DurationValue2) result;
        operand.setValue(new Decimal(value2.totalMinutes));
    }

    public final Object operate() {
        return new DurationValue2(((Decimal) operand.getValue()).intValue(), ((Decimal) operand.getValue()).intValue() == expected);
    }
}
