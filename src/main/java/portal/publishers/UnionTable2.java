/*
 * Overlays several tables by row position: the union is as long as the longest table and each cell
 * takes the first non-null value in constructor order. Writes go to the first table holding a
 * non-null value in that cell. Settled and pending are computed from the tables directly, while
 * status, subscriptions and description come from a CompositePublisher2 bound to all tables with a
 * UnionUpdater.
 */
package portal.publishers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Adapt compatible, but distinct tables into one big table.
 * For each cell the first non-null value wins.
 */
public final class UnionTable2 implements Table, DescribedNode {
    /**
     * tables in order of precedence for non-null values
     */
    private final Table[] tables;

    /**
     * Publisher bound to every base table in the constructor; subscribers of the union attach
     * here.
     */
    CompositePublisher2 composite = new CompositePublisher2();

    /**
     *
     * @param tables a set of compatible tables, none of them null
     */
    public UnionTable2(Table... tables) {
        this.tables = tables;

        for (int i = 0; i < tables.length; i++) assert tables[i] != null : "tables cannot be null!!!";

        // the properties of this combined table
        composite.bind(tables, new UnionUpdater(this));
    }

    public final Checkable[] getColumns() {
        // A set merges columns shared by several tables, so each appears once but the returned
        // order is not fixed.
        Set columnSet = new HashSet();
        for (int i = 0; i < tables.length; i++) {
            columnSet.addAll(Arrays.asList(tables[i].getColumns()));
        }

        return (Checkable[]) columnSet.toArray(new Checkable[0]);
    }

    public final Object getValue(int row, Checkable column) {
        Object result = null;
        for (int table = 0; table < tables.length; table++) {
            // Tables shorter than the row are skipped: with tables of 3 and 5 rows, row 4 is read
            // from the second only.
            if (row >= tables[table].size2()) continue;
            result = tables[table].getValue(row, column);
            if (result != null) break;
        }

        return result;
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        for (int table = 0; table < tables.length; table++) {
            // A cell that is null in every table cannot be set through the union and gives false.
            if (tables[table].getValue(row, column) != null) {
                return tables[table].setValue(row, column, value);
            }
        }

        return false;
    }

    public final int size2() {
        int size = 0;
        for (int i = 0; i < tables.length; i++) {
            // The longest table decides the size: tables of 3 and 5 rows give 5; no tables give 0.
            size = Math.max(size, tables[i].size2());
        }

        return size;
    }

    public final boolean isSettled() {
        // Settled only if every table is; the loop stops at the first unsettled one, and no tables
        // give true.
        boolean result = true;
        for (int i = 0; i < tables.length; i++) {
            result &= tables[i].isSettled();
            if (!result) break;
        }
        return result;
    }

    public final boolean isPending() {
        // Pending if any table is, stopping at the first pending one.
        boolean result = false;
        for (int i = 0; i < tables.length; i++) {
            result |= tables[i].isPending();
            if (result) break;
        }
        return result;
    }

    public final MessageBundle getStatus() {
        return composite.getStatus();
    }

    public final void subscribe(Refreshable2 caller) {
        composite.subscribe(caller);
    }

    public final void unsubscribe(Refreshable2 caller) {
        composite.unsubscribe(caller);
    }

    public final boolean isReady() {
        return composite.isReady();
    }

    public final Object[] getChildren() {
        return composite.getChildren();
    }

    public final String getDescription() {
        return composite.getDescription();
    }

    static void refreshComposite(UnionTable2 table) {
        // Refreshes the publisher that the union's subscribers are attached to.
        table.composite.refresh();
    }
}
