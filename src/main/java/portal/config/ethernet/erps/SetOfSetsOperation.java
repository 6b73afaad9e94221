/*
 * Turns the cell's list of lists into a set of sets, so order within each list is lost and lists
 * holding the same elements collapse into one entry.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SetOfSetsOperation implements Operation2 {
    private ValueCell setsSource;

    SetOfSetsOperation(ValueCell sets) {
        setsSource = sets;
    }

    public final Object operate() {
        HashSet set = new HashSet();
        for (List list : (List<List>) setsSource.value()) {
            set.add(new HashSet(list));
        }
        return set;
    }
}
