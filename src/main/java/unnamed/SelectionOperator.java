/*
 * Computes a VC count, using VcCapacityPanel.countDistinctVcs on the table and the selected sets.
 * The count is capped at the table's row count and returned as a Decimal. Two static helpers read
 * the ENABLED column of rows keyed by ShelfSlot. inverse ignores its argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Operation;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class SelectionOperator implements Operation {
    private final Table table;
    private final ValueCell selectedSets;

    public SelectionOperator(Table table, ValueCell selectedSets) {
        this.table = table;
        this.selectedSets = selectedSets;
    }

    /**
     * Walks the rows in order and collects the slots whose ENABLED value is true. Each key is
     * converted before the flag is checked, and a failing conversion is not caught here.
     */
    public static ShelfSlot[] selectEnabled(Table table) {
        List enabled = new ArrayList();

        for(int row = 0; row < table.size2(); ++row) {
            ShelfSlot slot = ShelfSlot.fromKey((ObjectIdentifier2)table.getValue(row, RadioPublishedTable.KEY_COLUMN));
            if ((Boolean)table.getValue(row, MibDefinitions.ENABLED)) {
                enabled.add(slot);
            }
        }

        return (ShelfSlot[])enabled.toArray(new ShelfSlot[0]);
    }

    // true when some, but not all, slots of the groups present in the table are enabled
    public static boolean hasPartialSelection(Table table, Set groups) {
        // groups holds sets of ShelfSlot. Both sets deduplicate, so a slot that appears in several
        // groups or rows counts once.
        HashSet grouped = new HashSet();
        HashSet enabled = new HashSet();

        for(int row = 0; row < table.size2(); ++row) {
            // Rows whose processing throws IllegalArgumentException are skipped.
            try {
                ShelfSlot slot = ShelfSlot.fromKey((ObjectIdentifier2)table.getValue(row, RadioPublishedTable.KEY_COLUMN));
                Iterator groupIterator = groups.iterator();

                while(groupIterator.hasNext()) {
                    Set group;
                    if ((group = (Set)groupIterator.next()).contains(slot)) {
                        // Every member of a matched group is counted, including slots that have no
                        // row in the table.
                        grouped.addAll(group);
                        if ((Boolean)table.getValue(row, MibDefinitions.ENABLED)) {
                            enabled.add(slot);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
            }
        }

        if (enabled.size() == 0) {
            return false;
        } else {
            // enabled only gets slots that lie in a group, so it is a subset of grouped and
            // comparing sizes is enough. For example, group {A, B, C} with only A enabled gives 3
            // != 1, which is true.
            return grouped.size() != enabled.size();
        }
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.selectedSets, this.table};
    }

    public final Object operate() {
        int count = VcCapacityPanel.countDistinctVcs(this.table, (Set)this.selectedSets.getValue());
        // The count is capped at the row count. For example, a count of 12 with 8 rows yields 8.
        return new Decimal(Math.min(count, this.table.size2()));
    }

    public final void inverse(Object value) {
    }
}
