/*
 * Keeps the rule sum(summands) + extra == total over Decimal value cells. getResult reports a
 * message when the rule fails, operate yields the total, and inverse writes a new total by setting
 * extra to whatever the summands leave over. The cells returned by getOperands, in the order
 * total, extra, summands, are what the wrapping publisher depends on.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Strings;
import unnamed.Decimal;

public final class SumConstraint implements Operation, ResultOperator {
    private final ValueCell[] summands;
    private final ValueCell total;
    private final ValueCell extra;

    private SumConstraint(ValueCell total, ValueCell extra, ValueCell... summands) {
        this.total = total;
        this.extra = extra;
        this.summands = summands;
    }

    public final Stateful[] getOperands() {
        ArrayList operands = new ArrayList();
        operands.add(this.total);
        operands.add(this.extra);
        operands.addAll(Arrays.asList(this.summands));
        return (Stateful[]) operands.toArray(new Stateful[0]);
    }

    /**
     * Returns null when the summands plus extra compare equal to the total; otherwise a message
     * with the sum, the extra and the total. Example: summands 3 and 4, extra 2 and total 9 give
     * null, while total 10 gives a message with 7, 2 and 10.
     */
    public final MessageProvider getResult() {
        Decimal computed = Decimal.ZERO;
        ValueCell[] valueCellArray = this.summands;
        int n = valueCellArray.length;
        int n2 = 0;
        while (n2 < n) {
            ValueCell valueCell = valueCellArray[n2];
            computed = computed.add((Decimal) valueCell.getValue());
            ++n2;
        }
        if (computed.add((Decimal) this.extra.getValue()).compareTo(this.total.getValue()) == 0) {
            return null;
        }
        return new MessageValue(Strings.SUM_PREFIX.format(new String[0]) + " " + computed + " + " + this.extra.getValue()
                + Strings.TOTAL_PREFIX.format(new String[0]) + " " + this.total.getValue());
    }

    /**
     * Builds the constraint with a single summand and wraps it in a PublisherWrapper.
     */
    public static ValueCell of(ValueCell total, ValueCell extra, ValueCell summand) {
        return new PublisherWrapper(
                new SumConstraint(total, extra, summand));
    }

    /**
     * Extra is written before the total. Example: a new total of 10 with summands 3 and 4 sets
     * extra to 3 and then the total to 10, which keeps the rule true.
     */
    public final void inverse(Object value) {
        Decimal newTotal = (Decimal) value;
        Decimal remainder = newTotal;
        SumConstraint sumConstraint = this;
        ValueCell[] valueCellArray = sumConstraint.summands;
        int n = valueCellArray.length;
        int n2 = 0;
        while (n2 < n) {
            ValueCell summand = valueCellArray[n2];
            remainder = remainder.subtract((Decimal) summand.getValue());
            ++n2;
        }
        sumConstraint.extra.setValue(remainder);
        sumConstraint.total.setValue(newTotal);
    }

    public final Object operate() {
        SumConstraint sumConstraint = this;
        Decimal decimal = (Decimal) sumConstraint.total.getValue();
        return decimal;
    }
}
