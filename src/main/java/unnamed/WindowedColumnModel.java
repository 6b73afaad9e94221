package unnamed;

/** Implementation of GridTableModel that is a columnar window into
 * a more general model, described by an offset and a span.
 */
public abstract class WindowedColumnModel extends CountedTableModel
        implements GridTableModel {
    private int offset = 0; // first element is 0-based.
    private int span = 0; // number of elements requested.
    private int pending;

    /**
     * Return the offset of the active range, in columns.
     *
     * @return The offset.
     */
    public final int getOffset() {
        return offset;
    }

    /** {@inheritDoc} */
    public final void setOffset(int offset) {
        // Changing the offset fires no change notice, unlike setSpan and clearPending.
        if (offset != this.offset) {
            this.offset = offset;
        }
    }

    /**
     * Return the span of the active range, in columns.
     *
     * @return The span off.
     */
    public final int getSpan() {
        return span;
    }

    /** {@inheritDoc} */
    public final void setSpan(int span) {
        if (span != this.span) {
            this.span = span;
            fireChanged();
        }
    }

    /** {@inheritDoc} */
    public final void clearPending(int col) {
        // The column argument is ignored; any pending count is reset, and a notice fires only if
        // it was nonzero.
        if (pending != 0) {
            pending = 0;
            fireChanged();
        }
    }

    /** {@inheritDoc} */
    public final int getPending() {
        return pending;
    }

    /**
     * return true if datasource contains col.
     */
    public final boolean containsColumn(int col) {
        // True only for offset <= col < offset + column count, and never when there are no
        // columns.
        return getColumnCount() > 0
                && col < offset+getColumnCount() && col>=offset;
    }

    /**
     * structure change hook; walks the listener list without notifying it.
     */
    private void fireChanged() {
        Object[] list=listenerList.getListenerList();
        new ContextEvent(this);

        for (int i = list.length-2; i>=0; i-=2) {
            if (list[i] == DataListener.class) {
            }
        }
    }
}
