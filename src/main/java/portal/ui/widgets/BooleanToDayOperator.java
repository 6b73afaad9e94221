/*
 * Maps a duration in seconds to a checkbox state and back. operate reports whether the source
 * differs from zero. inverse writes 86400 seconds when the box is checked over a zero source, and
 * zero when it is unchecked over a nonzero one. The other two combinations leave the source
 * untouched, so checking the box again keeps an existing duration.
 */
package portal.ui.widgets;

import portal.publishers.Operation;
import unnamed.Decimal;
import unnamed.DisplayFlags;

final class BooleanToDayOperator implements Operation {
    private portal.publishers.ValueCell source;

    BooleanToDayOperator(final DurationInput owner, final portal.publishers.ValueCell source){
        this.source = source;
    }

    public final portal.publishers.Stateful[] getOperands() { 
        return new portal.publishers.Stateful[]{ source }; 
    };

    private Boolean isNonZero() {
        return DisplayFlags.box(!((Decimal)source.getValue()).equals(Decimal.ZERO));
    }

    public final void inverse(Object uiValue) {
        Boolean displayedValue = (Boolean)uiValue;

        // A checked value stands for a full day of 24 hours
        final boolean nonZero = isNonZero();
        if (displayedValue && !nonZero) {
            source.setValue(new Decimal(3600 *24.0));
        }
        else if (!displayedValue && nonZero) {
            source.setValue(Decimal.ZERO);
        }
    }

    public final Object operate() { return isNonZero(); }
}
