/*
 * Links a FailureDetectionMode cell with a pair of cached flag cells in both directions: operate
 * reads the mode from the bus, and inverse writes a new mode back and may clear the flags.
 */
package wmt.common.gui.views;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import unnamed.DisplayFlags;
import unnamed.FailureDetectionMode;
import unnamed.TableCache;

final class ChoiceLink implements Operation {
    private TableCache pair;
    private ValueCell bus;

    public final Stateful[] getOperands() {
        // Lists every cell that inverse can write: the two cached flags and the bus.
        return new Stateful[]{this.pair.getCached(0), this.pair.getCached(1), this.bus};
    }

    public final void inverse(Object object) {
        FailureDetectionMode protectionOperation = (FailureDetectionMode)object;
        this.bus.setValue(protectionOperation);
        // Any mode other than RAPID_PROTECTED, null included, resets both cached flags to false.
        if (protectionOperation != FailureDetectionMode.RAPID_PROTECTED) {
            this.pair.getCached(0).setValue(DisplayFlags.box(false));
            this.pair.getCached(1).setValue(DisplayFlags.box(false));
        }
    }

    public final Object operate() {
        return (FailureDetectionMode)this.bus.getValue();
    }

    ChoiceLink(BusConfigurationPanel busConfigurationPanel, ValueCell bus, TableCache tableCache) {
        this.bus = bus;
        this.pair = tableCache;
    }
}
