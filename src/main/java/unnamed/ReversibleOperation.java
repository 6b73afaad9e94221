/*
 * Two-way binding between a mode selection and two cells. operate combines the port cell and the
 * mode cell into a selection, and inverse writes a selection back into them.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.IfcIfInputPort;
import syviza.definition.IfcOperatingMode;

final class ReversibleOperation
    implements Operation
{

    ReversibleOperation(ValueCell parse, ValueCell source)
    {
        first = parse;
        second = source;
    }

    public final void inverse(Object obj)
    {
        ModeSelection selection = (ModeSelection)obj;
        second.setValue(selection._mode);
        // The mode is always written; a selection without a port leaves the port cell unchanged.
        if (selection._select != null)
        {
            first.setValue(selection._select);
        }
    }

    public final Object operate()
    {
        return new ModeSelection((IfcIfInputPort)first.getValue(), (IfcOperatingMode)second.getValue());
    }

    public final Stateful[] getOperands()
    {
        return (new Stateful[] {
            first, second
        });
    }

    private ValueCell first;

    private ValueCell second;
}
