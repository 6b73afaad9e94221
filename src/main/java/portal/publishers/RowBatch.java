/*
 * Holds pairs of mutable tables and a swap cell; synchronize copies each pair's first table into
 * its second, and wiggle and unwiggle set the swap cell to boxed true and false. add builds a new
 * batch from both batches' pairs, and getError returns the batch itself while it holds any pair.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DisplayFlags;
import unnamed.Key2;
import unnamed.Pair;
import unnamed.ReflectionUtils;
import unnamed.Strings;

public final class RowBatch implements Key2, Wigglable {

    private final List _rows = new ArrayList();
    private final ValueCell _swap;

    /**
     * GOOD holds no pairs, so its getError is null; its swap cell is ConstantBinding.TRUE.
     */
    public static final RowBatch GOOD = new RowBatch(new ArrayList(), new ArrayList(), ConstantBinding.TRUE);

    public RowBatch(MutableTable table, MutableTable controller, ValueCell swap) {
        _rows.add(Pair.create(table, controller));
        _swap = swap;
    }

    private RowBatch(List rows, List moreRows, ValueCell swap) {
        _rows.addAll(rows);
        if (moreRows.size() > 0)
            _rows.addAll(moreRows);
        _swap = swap;
    }

    public final RowBatch add(RowBatch batch) {
        // Keeps this batch's swap cell, not the argument's; both pair lists are copied into the
        // new batch, so neither source batch changes.
        return new RowBatch(_rows, batch._rows, _swap);
    }

    public final Object getMessage() {
        StringBuffer sb = new StringBuffer();
        sb.append(Strings.ROW_BATCH_MESSAGE.format(new String[0]) + " ");
        return sb.toString();
    }

    public final void wiggle() {
        _swap.setValue(DisplayFlags.box(true));
    }

    public final void synchronize() {
        Pair p;
        // Reads each pair's first table into a RowValues and writes it into the second; that write
        // skips unsatisfied and unchanged columns.
        for (Iterator iter = _rows.iterator(); iter.hasNext(); new RowValues(
                (MutableTable) p._x).writeTo((MutableTable) p._y))
            p = (Pair) iter.next();

    }

    public final void unwiggle() {
        _swap.setValue(DisplayFlags.box(false));
    }

    public final boolean equals(Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final MessageProvider getError() {
        return _rows.isEmpty() ? null : this;
    }

}
