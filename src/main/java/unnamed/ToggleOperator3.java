/*
 * A boolean view over the mode and error-mode cells that reads true while mode is
 * BerMode.ALTERNATE. While it is not, each operate stores both current modes in the saved
 * publishers. inverse(true) switches to ALTERNATE with the NORMAL bit-error mode, and
 * inverse(false) restores the saved pair. For that restore to be meaningful, operate must have run
 * while the mode was not alternate.
 */
package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class ToggleOperator3 implements Operation {

    private ValueCell mode;
    private ValueCell errorMode;
    private CompositePublisher2 savedMode;
    private CompositePublisher2 savedError;

    public final Stateful[] getOperands()
    {
	return new Stateful[] {mode, errorMode, savedMode, savedError};
    }

    public final void inverse(Object obj)
    {
	// A null argument fails on the unboxing below with a NullPointerException.
	Boolean bool = (Boolean)obj;
	if(bool.booleanValue())
	    {
		mode.setValue(BerMode.ALTERNATE);
		errorMode.setValue(BitErrorMode.NORMAL);
	    }
	else
	    {
		// The restore reads the saved publishers as they stand, so it brings back the modes seen
		// by the last operate that ran outside ALTERNATE.
		mode.setValue(savedMode.getValue());
		errorMode.setValue(savedError.getValue());
 	    }
    }

    public final Object operate()
    {
	if(mode.getValue() == BerMode.ALTERNATE)
	    return DisplayFlags.box(true);
	// remember the current modes so that inverse(false) can restore them
	savedMode.setValue(mode.getValue());
	savedError.setValue(errorMode.getValue());
	return DisplayFlags.box(false);
    }

    ToggleOperator3(BerModeController owner, ValueCell mode, ValueCell errorMode, CompositePublisher2 savedMode, CompositePublisher2 savedError)
    {
	this.mode = mode;
	this.errorMode = errorMode;
	this.savedMode = savedMode;
	this.savedError = savedError;
    }
}
