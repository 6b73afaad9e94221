/*
 * Builds a compact grid editor with an instance column followed by eight queue columns, Q7 down to
 * Q0, all bound to one shared selector publisher. The constructor lays out the columns. bind wraps
 * the given table in an overlay whose default column is filled from the table's instance column
 * through HandleToValueFunction. It optionally feeds the selector from a value cell, then hands
 * the overlay to the grid as its data.
 */
package portal.config.ethernet.erps;

import java.awt.Dimension;

import javax.swing.JComponent;

import portal.publishers.Checkable;
import portal.publishers.ColumnBinding;
import portal.publishers.CompositePublisher2;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.PublisherBindable;

import unnamed.Decimal;
import unnamed.DisplayOptions;
import unnamed.NumericColumn;
import unnamed.ReferenceColumn;
import unnamed.ResultGrid;
import unnamed.Strings;
import unnamed.WrappedHeaderRenderer;

import syviza.definition.FeatureLicenseKind;

public final class ColumnPanel implements PublisherBindable
{
    /**
     * Column key that bind's overlay maps onto the table's instance column; it is created once in
     * the static block and shared by every panel.
     */
    private static final Checkable defaultColumn;
    private final ResultGrid grid;
    final CompositePublisher2 selector;
    
    public ColumnPanel(final Checkable checkable) {
        this.grid = new ResultGrid(null, DisplayOptions.compact().withWidth(10));
        this.selector = new CompositePublisher2();
        this.grid.addColumn(new NumericColumn(Strings.INSTANCE_COLUMN_TITLE.text(new String[0]), ColumnPanel.defaultColumn));
        this.grid.getEditorComponent().setPreferredSize(new Dimension(100, 100));
        // Counting down places Q7 leftmost and Q0 last. Only the first and last queue headers get
        // an extra note after a newline.
        for (int i = 7; i >= 0; --i) {
            String s = new StringBuffer().append("Q").append(i).toString();
            if (i == 0) {
                s = new StringBuffer().append(s).append("\n").append(Strings.FIRST_QUEUE_NOTE.text(new String[0])).toString();
            }
            else if (i == 7) {
                s = new StringBuffer().append(s).append("\n").append(Strings.LAST_QUEUE_NOTE.text(new String[0])).toString();
            }
            // Each queue column carries its number as a Decimal, the caller's checkable and the
            // shared selector, plus a hint naming the advanced QoS license.
            this.grid.addColumn(new ReferenceColumn(s, new Decimal(i), checkable, this.selector, Strings.LICENSE_REQUIRED_HINT.text(new String[] { FeatureLicenseKind.ADVANCED_QOS.getDisplayName() })));
        }
        this.grid.addPublishers(new Subscribable[] { this.selector });
        WrappedHeaderRenderer.install(this.grid.getTable());
    }
    
    @Override
    public final void bind(final Table table, final ValueCell valueCell) {
        final OverlayTable overlayTable = new OverlayTable(table);
        overlayTable.putCellRule(ColumnPanel.defaultColumn, new ColumnBinding(Table.INSTANCE_COLUMN, new HandleToValueFunction(this)));
        // The selector is given a source only when a value cell is supplied; a null cell leaves it
        // as it was.
        if (valueCell != null) {
            this.selector.setSource(valueCell, new OptionListUpdater(this, valueCell));
        }
        // The overlay is handed over last, after its cell rule and the selector source are in
        // place.
        this.grid.setDataPublisher(overlayTable);
    }
    
    @Override
    public JComponent getEditorComponent() {
        return this.grid.getEditorComponent();
    }
    
    static {
        defaultColumn = new NamedColumn(false);
    }
}
