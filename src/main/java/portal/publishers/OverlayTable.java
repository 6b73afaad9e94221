/*
 * Layers per-column rules over an inner table. Reads and writes of a column that has a rule go
 * through that rule, and every other column passes straight through to the inner table. Rules get
 * a row view bound to this table, so a rule can read other columns, including other overridden
 * ones. A visited set carried along stops rules from cycling. Listeners subscribe through a
 * composite publisher built over the inner table, while size, status and pending state come from
 * the inner table directly.
 */
package portal.publishers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.DescribedNode;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Refreshable2;

public class OverlayTable implements Table, DescribedNode {
    /**
     * Also used by other classes in the package, such as the notifier given to the updater.
     */
    final Table inner;
    /**
     * The composite publisher that subscriptions and isReady go through. It is built over the
     * inner table with a ConditionalNotifier that holds this overlay.
     */
    final CompositePublisher2 updater;
    /**
     * Maps each column to its Instantiator rule. A later rule for the same column replaces the
     * earlier one.
     */
    private final Map overrides;
    /**
     * When true, the source columns of rules added through setCellFrom are hidden from getColumns.
     */
    private final boolean trackChanges;
    /**
     * Filled only by setCellFrom while tracking is on. It is removed from getColumns even for
     * columns that also have a rule.
     */
    private final Set hiddenColumns;
    /**
     * Set once from the class's assertion status. The column checks below run only when assertions
     * are enabled.
     */
    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !OverlayTable.class.desiredAssertionStatus();
    }

    public OverlayTable(Table inner, boolean trackChanges) {
        this.overrides = new HashMap();
        this.hiddenColumns = new HashSet();
        this.inner = inner;
        this.trackChanges = trackChanges;
        this.updater = new CompositePublisher2(inner, new ConditionalNotifier(this, inner));
    }

    public OverlayTable(Table inner) {
        this(inner, false);
    }

    /**
     * Reads and writes the column through the given converter, bound to that same column.
     */
    public final void setCell(Checkable column, ValueConverter converter) {
        this.putCellRule(column, new ColumnBinding(column, converter));
    }

    public final void setCell(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    public final void overrideCell(Checkable column, ValueConverter converter) {
        this.putCellRule(column, new ColumnBinding(column, converter));
    }

    /**
     * Same as setCellFrom with an enum-registry converter, so the source column is also hidden
     * when tracking is on.
     */
    public final void setCorrectedCell(Checkable column, Checkable sourceColumn, EnumRegistry registry) {
        if (!assertionsDisabled && column.equals(sourceColumn)) {
            throw new AssertionError();
        } else {
            this.setCellFrom(column, sourceColumn, new ValueConverter2(registry));
        }
    }

    /**
     * Needs an inner table that is ExtendedRows. Unlike setCellFrom, this does not hide the source
     * column.
     */
    public final void setCorrectableCell(Checkable column, Checkable sourceColumn, EnumRegistry registry, EnumBase fallback) {
        if (!assertionsDisabled && column.equals(sourceColumn)) {
            throw new AssertionError();
        } else if (!(this.inner instanceof ExtendedRows)) {
            // Fails at the time the rule is set, not at the first read.
            throw new IllegalArgumentException(" must be a correctable table");
        } else {
            this.putCellRule(column, new RowValueMapper((ExtendedRows) this.inner, sourceColumn, registry, fallback));
        }
    }

    /**
     * A column that reads itself as its source is rejected only under assertions. Without
     * assertions, such a rule resolves through the visited guard to the inner table's own value.
     */
    public final void setCellFrom(Checkable column, Checkable sourceColumn, ValueConverter converter) {
        if (!assertionsDisabled && column.equals(sourceColumn)) {
            throw new AssertionError();
        } else {
            if (this.trackChanges) {
                this.hiddenColumns.add(sourceColumn);
            }

            // The binding is on the source column, so the rule reads and writes the source column
            // through the converter.
            this.putCellRule(column, new ColumnBinding(sourceColumn, converter));
        }
    }

    /**
     * A column read through an enum registry, as setCorrectedCell.
     */
    public final void setCellFrom(Checkable column, Checkable sourceColumn, EnumRegistry registry) {
        this.setCorrectedCell(column, sourceColumn, registry);
    }

    public final void putCellRule(Checkable column, Instantiator rule) {
        this.overrides.put(column, rule);
    }

    /**
     * setCellFrom, setCorrectedCell and putCellRule under the names some callers use.
     */
    public final void putCell(Checkable column, Checkable sourceColumn, ValueConverter converter) {
        this.setCellFrom(column, sourceColumn, converter);
    }

    public final void putCell(Checkable column, Checkable sourceColumn, EnumRegistry registry) {
        this.setCorrectedCell(column, sourceColumn, registry);
    }

    public final void putCellExtractor(Checkable column, Checkable sourceColumn, ValueConverter converter) {
        this.setCellFrom(column, sourceColumn, converter);
    }

    public final void setCellRule(Checkable column, Checkable sourceColumn, ValueConverter converter) {
        this.setCellFrom(column, sourceColumn, converter);
    }

    public final void setCellRule(Checkable column, Checkable sourceColumn, EnumRegistry registry) {
        this.setCorrectedCell(column, sourceColumn, registry);
    }

    public final void mapColumn(Checkable column, Checkable sourceColumn, ValueConverter converter) {
        this.setCellFrom(column, sourceColumn, converter);
    }

    public final void bindColumn(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    public final boolean setColumnValue(int row, Checkable column, Object value) {
        return this.setValue(row, column, value);
    }

    public final void addColumn(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    public final void setColumn(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    public final void setColumnHandler(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    public final void setProvider(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    public final void addRule(Checkable column, Instantiator rule) {
        this.putCellRule(column, rule);
    }

    /**
     * The accessor reads through this overlay, not through the inner table, so a source column
     * that has its own rule still has that rule applied.
     */
    public final void mapCell(Checkable column, Checkable sourceColumn) {
        this.putCellRule(column, new ColumnAccessor(this, sourceColumn));
    }

    /**
     * Each top-level read starts with an empty visited set.
     */
    public final Object getValue(int row, Checkable column) {
        return this.resolveCell(row, column, new HashSet());
    }

    // The visited set stops overrides that refer to each other from recursing forever.
    private Object resolveCell(int row, Checkable column, Set visited) {
        // For example, rule A reads B and rule B reads A. Reading A runs rule A with {A}, that
        // reads B and runs rule B with {A, B}, and B's read of A finds A visited and takes the
        // inner value.
        if (this.overrides.containsKey(column) && !visited.contains(column)) {
            HashSet nextVisited;
            (nextVisited = new HashSet(visited)).add(column);
            // The set is copied, not shared, so branches that read sibling columns do not block
            // each other.
            Instantiator rule = (Instantiator) this.overrides.get(column);

            try {
                return rule.instantiate(new BoundIndexedRowView(this, row, nextVisited));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return this.inner.getValue(row, column);
        }
    }

    /**
     * Writes use the same rule lookup and cycle guard as reads. A rule's assign decides the
     * result, and exceptions are not caught here.
     */
    public final boolean setValue(int row, Checkable column, Object value) {
        return this.applyCell(row, column, value, new HashSet());
    }

    private boolean applyCell(int row, Checkable column, Object value, Set visited) {
        if (this.overrides.containsKey(column) && !visited.contains(column)) {
            HashSet nextVisited;
            (nextVisited = new HashSet(visited)).add(column);
            Instantiator rule;
            return (rule = (Instantiator) this.overrides.get(column)).assign(new BoundIndexedRowView(this, row, nextVisited), value);
        } else {
            return this.inner.setValue(row, column, value);
        }
    }

    /**
     * Gives the union of the inner columns and the overridden columns, minus the hidden ones. It
     * comes from a HashSet, so duplicates collapse and the order is not kept.
     */
    public Checkable[] getColumns() {
        HashSet columns;
        (columns = new HashSet()).addAll(Arrays.asList(this.inner.getColumns()));
        columns.addAll(this.overrides.keySet());
        columns.removeAll(this.hiddenColumns);
        return (Checkable[]) columns.toArray(new Checkable[0]);
    }

    public final int size2() {
        return this.inner.size2();
    }

    public final boolean isSettled() {
        return this.inner.isSettled();
    }

    public final MessageBundle getStatus() {
        return this.inner.getStatus();
    }

    public final boolean isPending() {
        return this.inner.isPending();
    }

    /**
     * Subscribing goes through the updater rather than the inner table.
     */
    public final void subscribe(Refreshable2 listener) {
        this.updater.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        this.updater.unsubscribe(listener);
    }

    public final boolean isReady() {
        return this.updater.isReady();
    }

    public String getDescription() {
        return null;
    }

    public Object[] getChildren() {
        return new Table[]{this.inner};
    }

    /**
     * Lets other package classes go on with a read using the visited set they hold, so the cycle
     * guard carries across them.
     */
    static Object resolveCellOf(OverlayTable table, int row, Checkable column, Set visited) {
        return table.resolveCell(row, column, visited);
    }

    /**
     * The write counterpart of resolveCellOf, with the same visited-set handling.
     */
    static boolean applyCellOf(OverlayTable table, int row, Checkable column, Object value, Set visited) {
        return table.applyCell(row, column, value, visited);
    }
}
