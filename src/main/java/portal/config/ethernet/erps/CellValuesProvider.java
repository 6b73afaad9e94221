/*
 * Supplies the choices for one table cell by reading the owner table's value there and passing it
 * through a Factory whose result is expected to be a List.
 */
package portal.config.ethernet.erps;

import java.util.List;

import unnamed.Factory;
import unnamed.RowSource;

final class CellValuesProvider implements RowSource {
    private Factory converter;
    private PortGroupPopupEditor owner;

    CellValuesProvider(PortGroupPopupEditor editor, Factory factory) {
        owner = editor;
        converter = factory;
    }

    public final Object[] getValuesAt(int column, int row) {
        // The table takes row first, so the arguments swap this method's column-first order.
        Object valueAt = owner.table.getValueAt(row, column);
        try {
            return ((List) converter.create(valueAt)).toArray();
        } catch (ClassCastException e) {
            return new Object[0];
        }
    }
}
