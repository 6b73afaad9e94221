package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The items (ports or port groups) chosen out of those on offer, with the bounds on how many may
 * be chosen. Chosen items that are no longer on offer are invalid. A selection does not change:
 * setSelected gives a new one.
 */
public class PortSelection {
    private final SortedSet all;
    private final SortedSet selected;
    /** Display names by item; items without one show their own text. */
    private final Map names;
    private final int min;
    /** The most items that may be chosen; 0 for no limit. */
    private final int max;
    private final boolean allowNone;

    public PortSelection(SortedSet all, SortedSet selected, Map names, int min, int max, boolean allowNone) {
        this.all = all;
        this.selected = selected;
        this.names = names;
        this.min = min;
        this.max = max;
        this.allowNone = allowNone;
    }

    public final SortedSet getSelected() {
        return this.selected;
    }

    public final SortedSet getAll() {
        return this.all;
    }

    /** The items on offer and the chosen ones that are not. */
    public final SortedSet getAllWithInvalid() {
        SortedSet result = new TreeSet(this.all);
        result.addAll(this.selected);
        return result;
    }

    public final int getMin() {
        return this.min;
    }

    public final int getMax() {
        return this.max;
    }

    public final boolean allowsNone() {
        return this.allowNone;
    }

    public final boolean isAll() {
        return this.selected.containsAll(this.all);
    }

    /** A copy that chooses the given items. */
    public final PortSelection setSelected(Set newSelection) {
        return new PortSelection(this.all, new TreeSet(newSelection), this.names, this.min, this.max, this.allowNone);
    }

    /** A copy that also chooses the given items. */
    public final PortSelection addPorts(Collection ports) {
        SortedSet result = new TreeSet(this.selected);
        result.addAll(ports);
        return new PortSelection(this.all, result, this.names, this.min, this.max, this.allowNone);
    }

    public final boolean atMin() {
        return this.selected.size() <= this.min;
    }

    public final boolean atMax() {
        return this.max > 0 && this.selected.size() >= this.max;
    }

    public final boolean exeedsMax() {
        return this.max > 0 && this.selected.size() > this.max;
    }

    /**
     * Every chosen item is on offer, the count is within the bounds, and an empty choice is
     * allowed if it is empty.
     */
    public final boolean isValid() {
        if (!this.all.containsAll(this.selected) || exeedsMax() || this.selected.size() < this.min) {
            return false;
        }
        return this.allowNone || !this.selected.isEmpty();
    }

    public String getDisplayString() {
        return getDisplayString(true, false);
    }

    /**
     * The names of the chosen items, comma separated; "All" when every item is chosen (unless each
     * is asked for) and "None" when none is. A selection that is not enabled shows nothing.
     */
    public final String getDisplayString(boolean enabled, boolean eachItem) {
        if (!enabled) {
            return "";
        }
        if (this.selected.isEmpty()) {
            return "None";
        }
        if (!eachItem && isAll() && this.all.size() > 1) {
            return "All";
        }
        StringBuffer buffer = new StringBuffer();
        for (Iterator iter = this.selected.iterator(); iter.hasNext(); ) {
            Object item = iter.next();
            Object name = this.names == null ? null : this.names.get(item);
            buffer.append(name == null ? String.valueOf(item) : String.valueOf(name));
            if (iter.hasNext()) {
                buffer.append(", ");
            }
        }
        return buffer.toString();
    }

    public final boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        PortSelection that = (PortSelection) other;
        return this.all.equals(that.all) && this.selected.equals(that.selected)
                && this.min == that.min && this.max == that.max && this.allowNone == that.allowNone;
    }

    public final int hashCode() {
        return this.all.hashCode() * 31 + this.selected.hashCode();
    }

    public String toString() {
        return getDisplayString(true, true);
    }

    /**
     * The port group of the port set that the cell holds, in the scope's grouping of its ports;
     * a group written back gives its port set (as PortGroup.createAllPortGroups maps them).
     */
    public static portal.publishers.ValueCell resolve(Scope scope, portal.publishers.ValueCell portSet) {
        return PublisherOps.tripleCombine(portSet, PortGroup.createPortSetToPortGroup(scope, false), PortGroup.createPortGroupToPortSet(scope));
    }
}
