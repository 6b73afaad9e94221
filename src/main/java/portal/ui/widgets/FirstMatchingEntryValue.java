/*
 * Supplies the label of the first entry whose Boolean cell is settled and true, or no label when
 * none is.
 */
package portal.ui.widgets;

import unnamed.Labeled2;
import unnamed.Pair;

final class FirstMatchingEntryValue implements Labeled2 {
    private Pair[] entries;

    FirstMatchingEntryValue(LabelSelector owner, Pair[] entries) {
        this.entries = entries;
    }
    public final String getLabel() {
        // Entries are checked in array order, so an earlier match wins over later ones.
        for (Pair entry : entries) {
            if (((portal.publishers.ValueCell) entry._x).isSettled() && (Boolean) ((portal.publishers.ValueCell) entry._x).getValue()) {
                return (String) entry._y;
            }
        }
        return null;
    }
}
