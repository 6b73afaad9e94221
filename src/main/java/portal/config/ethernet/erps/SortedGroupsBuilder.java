/*
 * Turns each set in the map held by mapSource into a list and collects the lists. When
 * sortedSource is present and non-empty, any set containing the fifth channel first loses all
 * members of sortedSource.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ShelfSlot;

final class SortedGroupsBuilder implements Operation2 {

    private ValueCell sortedSource;
    private ValueCell mapSource;

    SortedGroupsBuilder(final ValueCell sortedSource, final ValueCell mapSource) {
        this.sortedSource = sortedSource;
        this.mapSource = mapSource;
    }

    public final Object operate() {
        // A HashSet of lists merges groups whose lists are equal element by element.
        final Collection groups = new HashSet();
        // A null sortedSource counts as empty, so every set is then copied as it is.
        final boolean addedNonFifth =  sortedSource != null && ((SortedSet) sortedSource.getValue()).size() > 0;
        for (final Map.Entry<Object, SortedSet> entry : ((Map<Object, SortedSet>) mapSource.getValue()).entrySet()) {
            final List newGroup = new ArrayList(entry.getValue());

            if (addedNonFifth) {
                if (entry.getValue().contains(ShelfSlot.getFifthChannel())) {
                    newGroup.removeAll((Collection) sortedSource.getValue());
                }
                groups.add(newGroup);
            } else {
                groups.add(newGroup);
            }
        }
        return groups;
    }
}
