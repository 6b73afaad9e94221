/*
 * A two-way operation over one mode cell. operate reports BerMode.ALTERNATE as NORMAL and passes
 * every other mode through. inverse writes the given mode back unchanged, so writing NORMAL
 * replaces ALTERNATE in the source.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class StateOperator2 implements Operation {
    private ValueCell source;

    public final Stateful[] getOperands()
    {
		return new Stateful[] {source};
    }

    public final void inverse(Object obj)
    {
	// Anything other than a BerMode or null fails this cast with a ClassCastException; null is
	// written through.
	BerMode mode = (BerMode)obj;
		source.setValue(mode);
    }

    public final Object operate()
    {
		if(source.getValue() == BerMode.ALTERNATE)
	    return BerMode.NORMAL;
	return (BerMode)source.getValue();
    }

    StateOperator2(BerModeController owner, ValueCell source)
    {
	this.source = source;
    }
}
