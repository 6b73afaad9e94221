/*
 * A radio-published table driven by a TableSpec, which also supplies its row limit. The
 * constructor loads every field definition of the spec before the table is used. Each editing call
 * changes the underlying store and then sends exactly one change notification, so listeners see a
 * batch of cell writes as a single update.
 */
package unnamed;

import java.util.HashSet;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RecordSource;
import portal.publishers.RowValues;
import syviza.definition.ObjectDef;

public final class BundleView extends RadioPublishedTable 
    implements ChoosableTable
{

    /**
     * The most rows the table takes: its limit, or 0 when it has none.
     */
    public final int columnCount()
    {
        return this.definition.getExpectedSize();
    }

    public BundleView(TableSpec spec, ProfileHandler handler, ComponentFactory2 editorFactory, RecordSource source)
    {
        super(spec, handler, editorFactory, source);
        new HashSet();
        new HashSet();
        this.definition = spec;
        ObjectDef defs[];
        // Each field definition is loaded once, up front.
        int i = (defs = spec.getFields()).length;
        for(int j = 0; j < i; j++)
        {
            ObjectDef def = defs[j];
            def.load();
        }

    }

    public final boolean isSettled()
    {
        return super.isSettled();
    }

    /**
     * Clears the store and writes every non-null column value of the given row at index size2(), then
     * notifies listeners once.
     */
    public final void addRowFrom(RowValues values)
    {
        int i = super.size2();
        this.store.clear();
        Checkable columns[];
        int j = (columns = values.getColumns()).length;
        for(int k = 0; k < j; k++)
        {
            Checkable column = columns[k];
            Object value;
            if((value = values.getValue2(column)) != null)
            {
                this.setValue(i, column, value);
            }
        }

        // A single notification after all the cells are written, rather than one per column.
        this.store.notifyChanged();
    }

    public final void refresh()
    {
        this.size2();
        // Empties the store and notifies once.
        this.store.clear();
        this.store.notifyChanged();
    }

    public final void addRow()
    {
        // One notification per added or removed row.
        this.store.addRow();
        this.store.notifyChanged();
    }

    public final void removeRow(int i)
    {
        this.store.removeRow(i);
        this.store.notifyChanged();
    }

    private final TableSpec definition;
}
