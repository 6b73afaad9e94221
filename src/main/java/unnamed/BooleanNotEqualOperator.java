package unnamed;

import portal.publishers.MessageProvider;
import portal.publishers.MessageValue;
import portal.publishers.Operation;
import portal.publishers.ResultOperator;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Yields the value of the first of two boolean operands and sets both on inverse.
 * If the operands are different, a message is provided.
 */
final class BooleanNotEqualOperator implements Operation, ResultOperator {

	private final ValueCell first;
	private final ValueCell second;
	private LabelFormatter formatter;

    public BooleanNotEqualOperator(ValueCell a, ValueCell b, LabelFormatter c) {
        this.first = a;
        this.second = b;
		this.formatter = c;
    }

	public final Stateful[] getOperands() {
        return (new Stateful[] {first, second});
    }

	public final MessageProvider getResult() {
		// A null first value throws; the second may be null and then counts as different, though
		// toDisplayString would then throw.
		if (!(((Boolean)first.getValue()).equals(second.getValue()))) {
            return new MessageValue(formatter.format(new String[] {toDisplayString((Boolean)first.getValue()), toDisplayString((Boolean)second.getValue())}));
        } else {
            return null;
        }
    }

	private static String toDisplayString(Boolean value) {
        if (value.booleanValue()) {
			return Messages.trueText.format(new String[0]);
        } else {
			return Messages.falseText.format(new String[0]);
        }
    }

	public final void inverse(Object obj) {
		Boolean value = (Boolean)obj;
        BooleanNotEqualOperator s = this;
        s.first.setValue(value);
        s.second.setValue(value);
    }

    public final Object operate() {
        BooleanNotEqualOperator s = this;
        return (Boolean)s.first.getValue();
    }
}
