/*
 * Builds a sorted list of distinct code descriptors, one for each ModulationType found in the
 * context-definition column of a source table, recomputed on every operate call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class DistinctSortedValues implements Operation2 {

    DistinctSortedValues(final TabbedPageBuilder builder, final Table source1) {
        this.source = source1;
    }

    public Object operate() {
        DistinctSortedValues dq;
        // The TreeSet drops duplicate descriptors and orders the rest by their natural ordering,
        // so three rows of the same type yield one entry and an empty table yields an empty list.
        final TreeSet all = new TreeSet();

        for (int index = 0; index < (dq = this).source.size2(); ++index) {
            final ModulationType type;
            final CodeDescriptor codeDescriptor = CodeDescriptor.forType((type = (ModulationType)dq.source.getValue(index,
                    MibDefinitions.contextDefinition)));
            all.add(codeDescriptor);
        }

        // The list is a fresh copy, so callers may change it without touching the set.
        return new ArrayList(all);
    }

    private Table source;
}
