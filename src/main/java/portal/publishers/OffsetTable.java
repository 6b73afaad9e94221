package portal.publishers;

import unnamed.Refreshable2;

/**
 * View that shifts row indexes by a fixed offset into the inner table.
 */
public final class OffsetTable implements Table {
    private final Table inner;
    private final int offset;
    private final int size;

    public OffsetTable(final Table inner, final int offset, final int sizeHint) {
        this.inner = inner;
        this.offset = offset;
        // The size is taken from sizeHint.
        this.size = sizeHint;
    }

    @Override
    public final Object getValue(final int row, final Checkable column) {
        // Row 0 here reads inner row offset; with offset 10, row 2 reads inner row 12.
        return this.inner.getValue(row + this.offset, column);
    }

    @Override
    public final Checkable[] getColumns() {
        return this.inner.getColumns();
    }

    @Override
    public final boolean setValue(final int row, final Checkable column, final Object value) {
        return this.inner.setValue(row + this.offset, column, value);
    }

    @Override
    public final int size2() {
        return this.size;
    }

    @Override
    public final MessageBundle getStatus() {
        return this.inner.getStatus();
    }

    @Override
    public final boolean isSettled() {
        return this.inner.isSettled();
    }

    @Override
    public final boolean isPending() {
        return this.inner.isPending();
    }

    @Override
    public final void subscribe(final Refreshable2 r) {
        this.inner.subscribe(r);
    }

    @Override
    public final boolean isReady() {
        return this.inner.isReady();
    }

    @Override
    public final void unsubscribe(final Refreshable2 r) {
        this.inner.unsubscribe(r);
    }
}
