package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.SettableOperation;
import portal.publishers.ValueCell;

/**
 * A mode cell that keeps a selection in step with it: it reads as the mode, and writing a mode
 * writes it through, then selects the fallback when the mode is the matched one (nothing to
 * select), or else the first choice other than the fallback when the fallback is still selected.
 */
final class MatchSelectOperation implements Operation2, SettableOperation {
    private final ValueCell mode;
    private final Object match;
    private final ValueCell choices;
    private final ValueCell selection;
    private final Object fallback;

    MatchSelectOperation(ValueCell mode, Object match, ValueCell choices, ValueCell selection, Object fallback) {
        this.mode = mode;
        this.match = match;
        this.choices = choices;
        this.selection = selection;
        this.fallback = fallback;
    }

    public final Object operate() {
        return mode.getValue();
    }

    public final void set(Object value) {
        mode.setValue(value);
        if (Checks.equalsNullSafe(match, value)) {
            selection.setValue(fallback);
        } else if (Checks.equalsNullSafe(fallback, selection.getValue()) && choices.hasValue()) {
            for (Iterator it = ((List) choices.getValue()).iterator(); it.hasNext();) {
                Object choice = it.next();
                if (!Checks.equalsNullSafe(fallback, choice)) {
                    selection.setValue(choice);
                    break;
                }
            }
        }
    }
}
