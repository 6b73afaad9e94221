/*
 * Builds a panel that shows a ResultGrid over a choosable table, with add, reset and edit buttons
 * beneath it. Construction lays out the grid and buttons and may install a row selector; the
 * buttons get no actions until one of the bind methods runs. bindFull is where every bind path
 * ends: it points the grid at the data, derives a sort source, creates the row task behind the add
 * button and gives each button its action and a condition built from the sort source, the given
 * publishers and the grid's selection. The column and filter methods only forward to the grid.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Encapsulates a table editor panel for lists of items of some sort
 * 
 */

public final class ChannelPanel implements portal.ui.widgets.ComponentHolder {

    private final JPanel panel = PanelFactory.createBorderPanel();
    private final portal.ui.widgets.IconButton addButton;
    private final portal.ui.widgets.IconButton resetButton;
    private final portal.ui.widgets.IconButton editButton;
    private final ResultGrid table;
    private final portal.publishers.ValueCell publisher;
    /**
     * Null until the first bind; each bindFull call replaces it with a new task.
     */
    private AlarmCreationTask rowBinding;
    /**
     * Read by rowForSelection to decide whether view rows are shifted by one against model rows.
     */
    final DisplayOptions config;

    public static MatchPredicate createDefault() {
        return new FieldEqualityTest();
    }
    
    /**
     * Wraps the row values in an AlarmPublisherSource and passes a null matcher, so no row
     * selector is installed.
     */
    public ChannelPanel(portal.publishers.RowValues rowValues) {
        this(new AlarmPublisherSource(rowValues), null);
    }

    /**
     * This and the next constructor default to compact display options without visibility; a
     * creator is first wrapped as a constant publisher.
     */
    public ChannelPanel(portal.alarms.alarmactions.AlarmActionRowCreator creator, MatchPredicate matcher) {
        this(portal.publishers.ConstantPublishers.of(creator),  matcher, DisplayOptions.compact().withoutVisibility() );
      
    }

    public ChannelPanel(portal.publishers.ValueCell valuePublisher, MatchPredicate matcher) {
        this(valuePublisher,  matcher, DisplayOptions.compact().withoutVisibility() );
      
    }

    public ChannelPanel(portal.alarms.alarmactions.AlarmActionRowCreator creator, MatchPredicate matcher, DisplayOptions options) {
        this(portal.publishers.ConstantPublishers.of(creator), matcher, options);

    }

    /**
     * Every other constructor ends here. The button mnemonics are a, r and e; with a null matcher
     * the grid gets no row selector from this constructor.
     */
    public ChannelPanel(portal.publishers.ValueCell valuePublisher, MatchPredicate matcher, DisplayOptions options) {
        addButton = new portal.ui.widgets.IconButton(null, Messages.ADD, 'a');
        resetButton = new portal.ui.widgets.IconButton(null, Messages.RESET, 'r');
        editButton = new portal.ui.widgets.IconButton(null, Messages.EDIT, 'e');
        this.config = options;
        table = new ResultGrid(null, options);
        publisher = valuePublisher;
        panel.add(table.getEditorComponent());
       // Reset and edit form one group of the split panel and add forms the other.
       JPanel buttons = PanelFactory.createSplitPanel(new JComponent[] {
                    resetButton.getEditorComponent(),editButton.getEditorComponent() }, new JComponent[] { addButton.getEditorComponent() });
        
        panel.add(buttons, BorderLayout.SOUTH);
       
        if (matcher != null) {
            table.setRowSelector(matcher);
        }

    }

    public final void bind(portal.publishers.ChoosableTable choosable) {
        // Same as bindWithPublisher with the constant TRUE publisher.
        bindWithPublisher(choosable, portal.publishers.ConstantPublishers.TRUE);
    }

    public final void hideEditor(boolean flag) {
        editButton.getEditorComponent().setVisible(false);
    }
    public final void bindAndShowEditor(portal.publishers.ChoosableTable choosable, portal.publishers.ValueCell valuePublisher, boolean requiresChild) {
        bindWithPublisher(choosable, valuePublisher);
        editButton.getEditorComponent().setVisible(true);
    }

    public final void bindWithPublisher(portal.publishers.ChoosableTable choosable, portal.publishers.ValueCell valuePublisher) {
        // Passes the publisher through OptionalText.transformed as the sort publisher, the EMPTY
        // text for both the selection enabler and the edit publisher, and an AlwaysAppliesFilter.
        bindFull(choosable, OptionalText.transformed(valuePublisher), OptionalText.EMPTY, OptionalText.EMPTY, new AlwaysAppliesFilter());
    }

    public final void bindFull(portal.publishers.ChoosableTable choosable, portal.publishers.ValueCell sortPublisher, portal.publishers.ValueCell selectionEnabler, portal.publishers.ValueCell editPublisher, ObjectFilter selectionFilter) {
  
        table.setDataPublisher(choosable);
        // The sort source is derived once here and reused in all three button conditions.
        portal.publishers.ValueCell sortSource = OptionalText.rendered(sortPublisher);
        table.setSortPublisher(sortSource);
        rowBinding = new AlarmCreationTask(choosable, publisher, table);
        // Add is possible while the choosable's maximum size exceeds its row count.
        portal.publishers.ValueCell addCondition = OptionalText.combine(MapIntoCollection.create(FilteredCollectionAppender.fromPortMap(choosable),
                FilteredCollectionAppender.fromNode(choosable)),
                (Messages.ADD_STATUS).formatted(FilteredCollectionAppender.fromPortMap(choosable)));

        // The add condition joins the transformed sort source, the size check above and the
        // selection enabler.
        addButton.bindSources(rowBinding, OptionalText.joined(OptionalText.joined(OptionalText.transformed(sortSource), addCondition), selectionEnabler));

        // Reset's condition is all-true over the sort source, the rendered edit publisher and the
        // lifted result of the selection filter applied to the grid's selected rows.
        resetButton.bindSourceTo(
            new SelectRowsAction(this, choosable, table), 
            AllTrueCombiner.allOfPair(sortSource, AllTrueCombiner.allOfTwo(OptionalText.rendered(editPublisher), 
                PublisherOps.liftHigh(PublisherOps.concatFrom(selectionFilter, table.getSelectedPublisher()))                  
                         )));
        // Edit's condition is like reset's, but it applies the filter to the grid's sort source
        // and leaves out the edit publisher.
        editButton.bindSourceTo(new IndexSorter(this, choosable, table), AllTrueCombiner.allOfPair(sortSource, PublisherOps.liftHigh(PublisherOps.concatFrom(
                         selectionFilter, table.getSortSource()))));
    }

    public final JComponent getEditorComponent() {
        return panel;
    }

    public final void addFilter(SeriesFactory series) {
        table.addFilter(series);
    }

    public final void addColumn(ColumnSpec spec) {
        table.addColumn(spec);
    }

    /**
     * With false, cells are not edited in place; rows change only through the row editor.
     */
    public final void setEditable(boolean editable) {
        table.setEditableCondition(editable ? portal.publishers.ConstantBinding.TRUE : portal.publishers.ConstantBinding.FALSE);
    }

    /**
     * Shows the rows of the cursor (see bind).
     */
    public final void setCursor(portal.publishers.TableCursor cursor) {
        bind(cursor);
    }

    public final void addItemAt(ColumnSpec spec, int index) {
        table.addColumnAt(spec, index);
    }

    public final void addItemAtWithPublisher(ColumnSpec spec, int index, portal.publishers.ValueCell valuePublisher) {
        table.addColumnAt(spec, index, valuePublisher);
    }

    public final ResultGrid getTableHelper() {
        return table;
    }

    public final void addSpec(portal.publishers.ColumnKey checkable) {
        table.addSelectionListener(checkable);
    }

    public final JTable getTable() {
        return table.getTable();
    }

    public final void addEntry(portal.publishers.Subscribable subscribable) {
        // The single subscribable is wrapped in a one-element array for the grid.
        table.addPublishers(new portal.publishers.Subscribable[] { subscribable });
    }

    /**
     * The row to make current once the selected rows are removed: the row after the last selected
     * one, else the row before the first, else null. With a header row, view index 1 is model
     * row 0.
     */
    static portal.publishers.RowValues rowForSelection(final ChannelPanel panel, final int[] selections, final portal.publishers.ChoosableTable table) {
        // Example without subtotals, selections {3, 4} and size2() of 10: after is 5, so row 5 is
        // returned; with size2() of 5 it falls back to before, row 2. With subtotals the same
        // selection gives after 4 and before 1. Only the first and last entries are read, so an
        // empty array throws ArrayIndexOutOfBoundsException.
        final int shift = panel.config.showSubtotals ? 1 : 0;
        final int after = selections[selections.length - 1] - shift + 1;
        final int before = selections[0] - shift - 1;
        if (after < table.size2()) {
            return portal.publishers.RowValues.ofRow(table, after);
        }
        if (before >= 0) {
            return portal.publishers.RowValues.ofRow(table, before);
        }
        // Reached when the selection covers both the first and the last row.
        return null;
    }
}
