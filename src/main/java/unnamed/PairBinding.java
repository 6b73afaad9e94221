/*
 * Binds two cells to one Pair value both ways: operate pairs their current values, and inverse
 * writes the pair's x part to the first cell and its y part to the second.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class PairBinding
    implements Operation
{

    PairBinding(ValueCell one, ValueCell two)
    {
        first = one;
        second = two;
    }

    public final Stateful[] getOperands()
    {
        return (new Stateful[] {
            first, second
        });
    }

    public final void inverse(Object value)
    {
        Pair pair = (Pair)value;
        first.setValue(pair._x);
        second.setValue(pair._y);
    }

    public final Object operate()
    {
        return Pair.create(first.getValue(), second.getValue());
    }

    private ValueCell first;
    private ValueCell second;
}
