/*
 * Edits an ordered list of rows in a JTable, with up, down, add and remove buttons and a combo
 * that picks the entry to add. bind stores the cells and wires the buttons, keystrokes and
 * handlers. The table's selection flows through updateSelection into selectionTrigger, and the
 * move conditions read that trigger together with the rows. applyRows writes the rows back into
 * the model, the rows cell and the selection, in that order.
 */
package portal.ui.widgets;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import portal.publishers.ActionBinder;
import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.CollectionUtils;
import unnamed.GreaterEqualOperation;
import unnamed.Messages;
import unnamed.NegationOperator;
import unnamed.PanelFactory;
import unnamed.PublisherOps;
import unnamed.SeverityTooltipRenderer;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;

public final class TableWidget implements ComponentHolder {
    private final JPanel panel;
    final JTable table;
    ValueCell rows;
    /**
     * A single shared object that every bind call writes into refreshTrigger.
     */
    private static final Object refreshToken;
    final CompositePublisher2 refreshTrigger;
    ValueCell rowsView;
    final WidgetUpdateHelper rowsHandler;
    private final WidgetUpdateHelper mapHandler;
    final RowTableModel model;
    /**
     * Holds the column-1 value of the selected row, or is cleared. IsNotFirstCondition and
     * IsNotLastCondition depend on it.
     */
    final CompositePublisher2 selectionTrigger;
    private final IconButton upButton;
    private final IconButton downButton;
    private final IconButton addButton;
    private final IconButton removeButton;
    private final ComboWidget comboWidget;
    ValueCell keys;
    ValueCell selectionSource;
    ValueCell mapSource;

    public TableWidget() {
        this.panel = PanelFactory.createBorderPanel();
        this.table = new JTable();
        this.refreshTrigger = new CompositePublisher2();
        this.rowsHandler = new WidgetUpdateHelper();
        this.mapHandler = new WidgetUpdateHelper();
        this.model = new RowTableModel();
        this.selectionTrigger = new CompositePublisher2();
        this.upButton = new IconButton(null, Messages.moveUp, 'U');
        this.downButton = new IconButton(null, Messages.moveDown, 'D');
        this.addButton = new IconButton(null, Messages.add, 'A');
        this.removeButton = new IconButton(null, Messages.remove, 'r');
        this.comboWidget = new ComboWidget();
        JPanel buttons = PanelFactory.createGridPanel(0, 1);
        PanelFactory.createGridPanel(0, 1);
        JPanel mapControls = PanelFactory.createBorderPanel();
        buttons.add(this.upButton.getEditorComponent());
        buttons.add(this.downButton.getEditorComponent());
        mapControls.add(this.comboWidget.getEditorComponent());
        mapControls.add(this.addButton.getEditorComponent(), "East");
        JPanel bottomPanel = PanelFactory.createSplitPanel(new JComponent[]{mapControls}, new JComponent[]{this.removeButton.getEditorComponent()});
        JPanel centerPanel;
        (centerPanel = PanelFactory.createBorderPanel()).add(new JScrollPane(this.table));
        centerPanel.add(bottomPanel, "South");
        this.panel.add(centerPanel, "Center");
        this.panel.add(PanelFactory.createNorthPanel(buttons), "East");
        SeverityTooltipRenderer renderer = new SeverityTooltipRenderer();
        this.table.setModel(this.model);
        // Caps column 2 at the status icon's width plus 4 pixels. This needs the model to have at
        // least three columns when the table is built.
        this.table.getColumnModel().getColumn(2).setMaxWidth(Icons.statusIcon.getIcon().getIconWidth() + 4);
        this.table.setDefaultRenderer(Object.class, new ColoredCellRenderer(this, renderer));
        // At most one row is selected at a time.
        this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.table.getSelectionModel().addListSelectionListener(new SelectionChangeListener2(this));
    }

    /**
     * Call once after construction, before the buttons and keystrokes are used. selectionSource
     * and mapSource may be null: they are filtered out of the rows handler, and getRowMap returns
     * null when no map cell is bound.
     */
    public final void bind(ValueCell rows, ValueCell selectedPublisher, ValueCell selectionSource, ValueCell mapSource, ValueCell limit, ValueCell enabled) {
        this.rows = rows;
        this.selectionSource = selectionSource;
        this.mapSource = mapSource;
        this.keys = GreaterEqualOperation.atMost(PublisherOps.liftSkip(rows), limit);
        this.refreshTrigger.setValue(refreshToken);
        this.rowsView = new PublisherWrapper(new SelectionOperation(this, selectedPublisher));
        // Adding is allowed only while enabled is true and the negation of keys is true.
        ValueCell addEnabled = AllTrueCombiner.allOfPair(enabled, NegationOperator.negate(this.keys));
        // The combo takes selectedPublisher as its items list and rowsView as its selected value,
        // with addEnabled as its capability cell.
        this.comboWidget.bindWithDefault(selectedPublisher, this.rowsView, addEnabled);
        this.rowsHandler.attachAll((Subscribable[])CollectionUtils.filterNonNull(new ValueCell[]{this.rows, this.selectionSource, this.mapSource}), this.table, new RefreshListAction(this));
        this.mapHandler.attachWithChildren(enabled, this.panel, this.table);
        // Each move condition is an OperationNode over the selection trigger and the rows, so it
        // is recomputed from both.
        OperationNode canMoveUp = new OperationNode(new IsNotFirstCondition(this), this.selectionTrigger, this.rows);
        OperationNode canMoveDown = new OperationNode(new IsNotLastCondition(this), this.selectionTrigger, this.rows);
        MoveUpCommand moveUp = new MoveUpCommand(this);
        MoveDownCommand moveDown = new MoveDownCommand(this);
        // The buttons and the Alt keystrokes share one command object per direction.
        this.upButton.bindSourceTo(moveUp, AllTrueCombiner.allOfTwo(enabled, canMoveUp));
        this.downButton.bindSourceTo(moveDown, AllTrueCombiner.allOfTwo(enabled, canMoveDown));
        // Alt+Up and Alt+Down move the selected row.
        WindowUtils.bindKeyStroke(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_DOWN_MASK), new ActionBinder(this.panel, moveUp));
        WindowUtils.bindKeyStroke(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK), new ActionBinder(this.panel, moveDown));
        RemoveSelectedCommand removeSelected = new RemoveSelectedCommand(this);
        InsertAfterSelectedCommand insertAfterSelected = new InsertAfterSelectedCommand(this);
        // Removing needs only enabled, while adding also needs addEnabled.
        this.removeButton.bindSourceTo(removeSelected, enabled);
        this.addButton.bindSourceTo(insertAfterSelected, addEnabled);
        // Delete with no modifier removes the selected row.
        WindowUtils.bindKeyStroke(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), new ActionBinder(this.panel, removeSelected));
        TreeDebugWindow.showInspector(this.panel, selectedPublisher, rows, limit, enabled);
    }

    protected final Map getRowMap() {
        if (this.mapSource == null) {
            return null;
        }
        return (Map)this.mapSource.getValue();
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.panel;
    }

    static void updateSelection(TableWidget widget) {
        // The last row of the model cannot be selected.
        if (widget.table.getSelectedRow() >= 0 && widget.table.getSelectedRow() < widget.model.getRowCount() - 1) {
            // Publishes column 1 of the selected row. With 4 model rows, rows 0 to 2 publish a
            // value, and selecting row 3 clears both the table selection and the trigger.
            widget.selectionTrigger.setValue(widget.model.getValueAt(widget.table.getSelectedRow(), 1));
            return;
        }
        widget.table.clearSelection();
        widget.selectionTrigger.clear();
    }

    /**
     * The model is updated first, so the row count is current when the selection is set. The
     * selection is set last, which in turn goes through updateSelection.
     */
    static void applyRows(TableWidget widget, List rows, int selectedIndex, List rowKeys, Map map) {
        widget.model.setRows(rows, rowKeys, map);
        widget.rows.setValue(rows);
        widget.table.getSelectionModel().setSelectionInterval(selectedIndex, selectedIndex);
    }

    static {
        refreshToken = new Object();
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
