package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;

/**
 * The contexts that feed the two inputs of an IF combiner, as a Pair (row 0 of the input table
 * for port A, row 1 for port B); writing a Pair sets both rows.
 */
final class InputPairBinding implements Operation
{
    private final Table inputs;

    InputPairBinding(SettingsPanel2 settingspanel, Table inputs)
    {
        this.inputs = inputs;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { this.inputs };
    }

    public final Object operate()
    {
        return Pair.create(this.inputs.getValue(0, SettingsPanel2.TRUE_FLAG), this.inputs.getValue(1, SettingsPanel2.TRUE_FLAG));
    }

    public final void inverse(Object value)
    {
        Pair pair = (Pair) value;
        this.inputs.setValue(0, SettingsPanel2.TRUE_FLAG, pair._x);
        this.inputs.setValue(1, SettingsPanel2.TRUE_FLAG, pair._y);
    }
}
