/*
 * Builds a single-selection table of rows with a combo of candidate rows and add/remove buttons
 * below. bind wires everything: the rows cell fills the table through ListRefreshAction, and the
 * combo offers rowSource wrapped in RowSourceCell. Adding is enabled only while editable is true
 * and rowsState, derived from rows and limit, is false. Removal runs through RowRemovalTask from
 * the button or the Delete key. publishSelection sends the selected row's first-column value to
 * selectionSignal.
 */
package portal.ui.widgets;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import portal.publishers.ActionBinder;
import portal.publishers.CompositePublisher2;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.GreaterEqualOperation;
import unnamed.LabelFormatter;
import unnamed.Messages;
import unnamed.NegationOperator;
import unnamed.PanelFactory;
import unnamed.PublisherOps;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.WindowUtils;

public final class SelectableTableWidget
implements ComponentHolder {
    private final JPanel panel = PanelFactory.createBorderPanel();
    final JTable table = new JTable();
    ValueCell rows;
    /**
     * A shared marker object; bind stores it as changeSignal's value.
     */
    private static final Object lock = new Object();
    final CompositePublisher2 changeSignal = new CompositePublisher2();
    ValueCell rowSource;
    private final WidgetUpdateHelper rowBinding = new WidgetUpdateHelper();
    private final WidgetUpdateHelper enableBinding = new WidgetUpdateHelper();
    final ListTableModel tableModel;
    final CompositePublisher2 selectionSignal = new CompositePublisher2();
    private final IconButton addAction = new IconButton(null, Messages.addText, 'A');
    private final IconButton removeAction = new IconButton(null, Messages.removeText, 'r');
    /**
     * The combo of candidate rows placed beside the add button.
     */
    private final ComboWidget buttonBar = new ComboWidget();
    ValueCell rowsState;
    ValueCell selectionState;

    public SelectableTableWidget() {
        this(Messages.defaultFormatter);
    }

    public SelectableTableWidget(final LabelFormatter labelFormatter) {
        super();
        this.tableModel = new ListTableModel(labelFormatter);
        PanelFactory.createGridPanel(0, 1);
        final JPanel borderPanel;
        (borderPanel = PanelFactory.createBorderPanel()).add(this.buttonBar.getEditorComponent());
        borderPanel.add(this.addAction.getEditorComponent(), "East");
        final JPanel splitPanel = PanelFactory.createSplitPanel(new JComponent[]{borderPanel}, new JComponent[]{this.removeAction.getEditorComponent()});
        final JPanel borderPanel2;
        (borderPanel2 = PanelFactory.createBorderPanel()).add(new JScrollPane(this.table));
        borderPanel2.add(splitPanel, "South");
        this.panel.add(borderPanel2, "Center");
        this.table.setModel(this.tableModel);
        // Registers the renderer for Object.class, so it covers all columns.
        this.table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer());
        this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
    }

    /**
     * Must run before the table is used, because rows, rowSource and rowsState are null until
     * here. editable is kept as selectionState and also gates removal, the panel and the table.
     */
    public final void bind(final ValueCell rows, final ValueCell rowSource, final ValueCell limit, final ValueCell editable) {
        this.rows = rows;
        this.selectionState = editable;
        // rowsState tests the rows, lifted through liftSkip, against the limit; its negation feeds
        // the add gate.
        this.rowsState = GreaterEqualOperation.atMost(PublisherOps.liftSkip(rows), limit);
        this.changeSignal.setValue(SelectableTableWidget.lock);
        this.rowSource = new PublisherWrapper(new RowSourceCell(this, rowSource));
        // The combo and the add button are enabled only when editable is true and rowsState is
        // false.
        final ValueCell allOfPair = AllTrueCombiner.allOfPair(editable, NegationOperator.negate(this.rowsState));
        this.buttonBar.bindWithDefault(rowSource, this.rowSource, allOfPair);
        this.rowBinding.attach(this.rows, this.table, new ListRefreshAction(this));
        // editable also enables or disables the panel and the table.
        this.enableBinding.attachWithChildren(editable, this.panel, this.table);
        final RowRemovalTask rowRemovalTask = new RowRemovalTask(this);
        final InsertRowAction insertRowAction = new InsertRowAction(this);
        this.removeAction.bindSources(rowRemovalTask, editable);
        this.addAction.bindSources(insertRowAction, allOfPair);
        // Delete removes the selected row like the remove button.
        WindowUtils.bindKeyStroke(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), new ActionBinder(this.panel, rowRemovalTask));
        TreeDebugWindow.showInspector(this.panel, rowSource, rows, limit, editable);
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.panel;
    }

    public final void setRenderers(final TableCellRenderer tableCellRenderer, final ListCellRenderer listCellRenderer) {
        final JTableHeader tableHeader;
        (tableHeader = this.table.getTableHeader()).setDefaultRenderer(new GrayingCellRenderer(this, tableHeader.getDefaultRenderer()));
        this.table.setDefaultRenderer(Object.class, new GrayingCellRenderer(this, tableCellRenderer));
        this.buttonBar.setDecoratedRenderer(listCellRenderer);
    }

    // Publishes the value of the selected row, or clears the selection if no valid row is selected.
    static void publishSelection(SelectableTableWidget widget) {
        int selectedRow;
        // Row -1, or a row past the model's end after the rows shrank, clears both the table
        // selection and the signal.
        if ((selectedRow = widget.table.getSelectedRow()) >= 0 && selectedRow < widget.tableModel.getRowCount()) {
            // Column 0 holds the row's value.
            widget.selectionSignal.setValue(widget.tableModel.getValueAt(selectedRow, 0));
            return;
        }
        widget.table.clearSelection();
        widget.selectionSignal.clear();
    }

    // Replaces the rows and selects the given index.
    static void replaceRows(SelectableTableWidget widget, List list, int index) {
        // The model is updated before the cell and the selection, so index refers to the new list;
        // index is not range-checked.
        widget.tableModel.setRows(list);
        widget.rows.setValue(list);
        widget.table.getSelectionModel().setSelectionInterval(index, index);
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
