package portal.publishers;

import unnamed.DescribedNode;
import unnamed.DisplayFlags;
import unnamed.Refreshable2;

/**
 * True while the table has more rows than the given size; it follows the table's state.
 */
public final class MinSizeCondition implements ValueCell, Operation2, DescribedNode {
    private final Table table;
    private final int minSize;

    public MinSizeCondition(Table table, int minSize) {
        this.table = table;
        this.minSize = minSize;
    }

    public MinSizeCondition(Table table) {
        this(table, 0);
    }

    public final Object operate() {
        return DisplayFlags.box(table.size2() > minSize);
    }

    public final Object getValue() {
        return table.isSettled() ? operate() : null;
    }

    public final boolean setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public final boolean isSettled() {
        return table.isSettled();
    }

    public final boolean isPending() {
        return table.isPending();
    }

    public final MessageBundle getStatus() {
        return table.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        table.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        table.unsubscribe(listener);
    }

    public final boolean isReady() {
        return table.isReady();
    }

    public final String getDescription() {
        return "Size > " + minSize;
    }

    public final Object[] getChildren() {
        return new Object[] { table };
    }
}
