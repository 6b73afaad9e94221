/*
 * Supplies an operation with no operands that yields a new empty HashMap on each call. Its inverse
 * ignores the value it is given.
 */
package unnamed;

import java.util.HashMap;

import portal.publishers.Operation;
import portal.publishers.Stateful;

final class EmptyMapOperation
    implements Operation
{

    public final Stateful[] getOperands()
    {
        return new Stateful[0];
    }

    public final Object operate()
    {
        return new HashMap();
    }

    public final void inverse(final Object obj)
    {
    }
}
