/*
 * Builds a configuration model that shows a scaled live value for each enabled item the caller
 * selected. It reads an item table (id, enabled flag, name, scale, description) and a value table
 * from the publisher database, and populate adds one binding for each matching row, labelled with
 * the item's name and description. The item table gets a CallbackAdapter listener for this
 * presenter, and each run of populate resets the model first and starts it at the end.
 */
package unnamed;

import java.util.List;

import portal.publishers.CompositePublisher;
import portal.publishers.ConstantBinding;
import portal.publishers.IndexedRowView;
import portal.publishers.MutableTable;
import portal.publishers.Operations;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ItemListPresenter implements ResultSupplier
{
    private final ConfigurationModel model;
    private final Table table;
    private final Table summaryTable;
    private final List selectedItems;
    
    public ItemListPresenter(final GroupHeader tabs, final PublisherDatabase db, final AdTree st, final int n, final List componentInList) {
        this.selectedItems = componentInList;
        this.table = db.getTable(TableQuery.of(st.getAd(), new ObjectDef[] { MibDefinitions.itemIdColumn, MibDefinitions.enabledColumn, MibDefinitions.nameColumn, MibDefinitions.scaleColumn, MibDefinitions.descriptionColumn }));
        // The value table is read by the same row index as the item table, so both tables must
        // list items in the same order.
        this.summaryTable = db.getTable(TableQuery.create(st.getAd(), MibDefinitions.valueColumn, 500));
        this.table.addListener(new CallbackAdapter(this));
        final CompositePublisher compositePublisher = new CompositePublisher();
        compositePublisher.add(this.table);
        this.model = new ConfigurationModel(tabs, st.getLabel(), compositePublisher);
        // Runs once in the constructor, so the model is filled before getModel is called.
        this.populate();
    }
    
    public final ConfigurationModel getModel() {
        return this.model;
    }

    final void populate() {
        // Clearing first keeps repeated runs from adding duplicate bindings.
        this.model.reset();
        // While the item table is unavailable, the model stays reset and is not started.
        if (!this.table.isAvailable()) {
            return;
        }
        for (int i = 0; i < this.table.size2(); ++i) {
            final MutableTable indexedRowView = new IndexedRowView(this.table, i);
            final Decimal itemId = (Decimal)indexedRowView.getValue2(MibDefinitions.itemIdColumn);
            // A row is kept only when it is enabled and its id is in the caller's list.
            if ((boolean)indexedRowView.getValue2(MibDefinitions.enabledColumn) && this.selectedItems.contains(itemId)) {
                final String name = (String)indexedRowView.getValue2(MibDefinitions.nameColumn);
                final String description = (String)indexedRowView.getValue2(MibDefinitions.descriptionColumn);
                // The column is placed by its position in the caller's list, not by table row,
                // e.g. ids [7,3] give item 3 position 1.
                final int index = this.selectedItems.indexOf(itemId);
                final StringBuffer sb = new StringBuffer();
                sb.append(name).append(" (").append(description).append(")");
                final ColumnSpec2 columnSpec2 = new ColumnSpec2(sb.toString(), NumberFormats.getInstance().getDecimalFormat(), index);
                final PublishedTableScalar publishedTableScalar = new PublishedTableScalar(this.summaryTable, i, MibDefinitions.valueColumn);
                final Decimal scale = (Decimal)indexedRowView.getValue2(MibDefinitions.scaleColumn);
                // The raw value cell is combined with the row's scale Decimal through
                // Operations.scaleByFactorOfSource.
                final ValueCell scaleByFactorOfSource = Operations.scaleByFactorOfSource(publishedTableScalar, scale);
                this.model.putBinding(columnSpec2, scaleByFactorOfSource, null);
            }
        }
        this.model.start();
    }
    
    public final ArbGroup supply() {
        return this.model;
    }
}
