package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import syviza.definition.SynceArtMode;

/**
 * The choices of a SyncE ART combo, filtered against the current mode: while the mode is off the
 * published choices are offered as they are; in any other mode the required entry is always among
 * them, first when the terminal did not list it.
 */
final class ListFilter implements Operation2 {
    private final ValueCell mode;
    private final ValueCell choices;
    private final Object required;

    /**
     * The builder argument is not kept.
     */
    ListFilter(TabbedPageBuilder builder, ValueCell mode, ValueCell choices, Object required) {
        this.mode = mode;
        this.choices = choices;
        this.required = required;
    }

    public final Object operate() {
        List result = new ArrayList();
        Object published = choices.getValue();
        if (published instanceof Collection) {
            result.addAll((Collection) published);
        }
        if (!SynceArtMode.OFF.equals(mode.getValue()) && !result.contains(required)) {
            result.add(0, required);
        }
        return result;
    }
}
