package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Wrap a table around a list scalar, so that indexed accesses return the elements of the list as rows of table.
 * <p>
 * Writing a new value with setValue is accomplished by copying the existing list and replacing the element
 * at the designated row number.
 */
public class ScalarListAdaptor implements IndexedStore, Table, DescribedNode {
    private Checkable column = new NamedColumn(true);
    private final ValueCell source;

    public ScalarListAdaptor(ValueCell source) {
        assert source != null;
        this.source = source;
    }

    public final Object getAt(int row) {
        // The source must hold a List, and a row out of range throws.
        return ((List) source.getValue()).get(row);
    }

    public final boolean setAt(int row, Object object) {
        ArrayList list;
        // The list is copied so that setValue sees a new object; the old list is never mutated.
        list = new ArrayList((Collection) source.getValue());
        list.set(row, object);
        return source.setValue(list);
    }

    public final int size() {
        return size2();
    }

    public final int size2() {
        // A null source value throws here.
        return ((List) source.getValue()).size();
    }

    // Stateful

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final void subscribe(Refreshable2 k) {
        source.subscribe(k);
    }

    public final boolean isReady() {
        return source.isReady();
    }

    public final void unsubscribe(Refreshable2 k) {
        source.unsubscribe(k);
    }

    // Table

    public final Object getValue(int r, Checkable c) {
        // The column argument is ignored, because the table has only one column.
        return getAt(r);
    }

    public final Checkable[] getColumns() {
        // A new array is returned on each call, but it always holds the same column object.
        return new Checkable[] { column };
    }

    public final boolean setValue(int r, Checkable c, Object value) {
        return setAt(r, value);
    }

    // DescribedNode

    public final Object[] getChildren() {
        return new Object[] { source };
    }

    public final String getDescription() {
        return "ScalarListAdaptor";
    }
}
