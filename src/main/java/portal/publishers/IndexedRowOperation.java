package portal.publishers;

import unnamed.Decimal;

/**
 * The values of the table row at the current index; written values go back into that row.
 */
final class IndexedRowOperation implements Operation {
    private final IndexedTable owner;

    IndexedRowOperation(IndexedTable owner) {
        this.owner = owner;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { owner.table, owner.index };
    }

    public final Object operate() {
        return new RowValues(owner.table, ((Decimal) owner.index.getValue()).intValue());
    }

    public final void inverse(Object value) {
        ((RowValues) value).loadRow(owner.table, ((Decimal) owner.index.getValue()).intValue());
    }
}
