/*
 * Shows the rows of an IndexedStore in a headerless, single-selection JTable. A label sits above
 * the table and add/remove buttons below, all in one panel. setState hands the store to the table
 * model and attaches a refresh action through WidgetUpdateHelper. refreshFromStore enables the
 * buttons against the store's size and limit, greys the content while the store is unsettled, and
 * notifies the model. Title, tooltip, button placement and border come from the ColumnBuilder
 * spec, read once in the constructor; setEditable later writes the editable flag back into that
 * spec.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

import portal.publishers.ValueCollector2;
import portal.publishers.CompositePublisher2;
import portal.publishers.IndexedStore;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.Messages;
import unnamed.MnemonicRegistry;

import wmt.common.gui.utilities.ThemeColors;
import wmt.common.gui.views.ToggleGroupPanel;

public final class EditableListWidget
        implements ComponentHolder {
    final JTable table = new JTable();
    /**
     * Wraps either the bare table or a scroll pane around it, depending on the resizable flag.
     */
    final EnablePanel tablePane;
    final JButton addButton = new JButton(Messages.addText.get(new String[0]));
    final JButton removeButton = new JButton(Messages.removeText.get(new String[0]));
    private final ToggleGroupPanel mainPanel = new ToggleGroupPanel(new BorderLayout(6, 6));
    final ValueTableModel tableModel = new ValueTableModel(this);
    private final JLabel label = new JLabel();
    /**
     * Null until setState; refreshFromStore calls methods on it, so setState must come first.
     */
    IndexedStore state;
    ToggleGroupPanel buttonPanel;
    private WidgetUpdateHelper binder = new WidgetUpdateHelper();
    final CompositePublisher2 changes = new CompositePublisher2();
    /**
     * Its spec map is read in the constructor and written by setEditable.
     */
    final ColumnBuilder config;

    public EditableListWidget(Object valueProvider,
                              String tooltip,
                              String label) {
        // The three-argument form sets resizable, so it takes the bare-table branch below.
        this(valueProvider, new ColumnBuilder().withTitle(label)
                                               .withTooltip(tooltip)
                                               .withResizable(true)
                                               .withWrapping(true));
    }

    public EditableListWidget(Object value,
                              ColumnBuilder config) {
        // value goes to the add button's SelectValueAction; config is kept for later spec edits.
        this.config = config;
        this.table.setModel(tableModel);
        // No header; the label placed North names the list instead.
        this.table.setTableHeader(null);
        ListSelectionModel selectionModel;
        (selectionModel = this.table.getSelectionModel()).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        selectionModel.addListSelectionListener(new SelectionChangeListener(this));
        JTable table = this.table;
        // Renderer and editor are registered for Object.class so they apply to every column.
        table.setDefaultRenderer(Object.class, new OwnerCellRenderer(this));
        // Uses the public setter so callers can later replace this default editor for every
        // column.
        this.setCellEditor(new FormattedCellEditor());
        this.table.setName("list");
        this.addButton.setName("addButton");
        this.addButton.addActionListener(new SelectValueAction(this, value));
        this.removeButton.setName("removeButton");
        this.removeButton.addActionListener(new OwnerActionListener(this));
        this.buttonPanel = new ToggleGroupPanel(new FlowLayout(FlowLayout.RIGHT));
        // Buttons are added only when rightAlignKey is set; otherwise the button panel stays empty
        // but is still placed South.
        if ((boolean) config.spec.getOrDefault(ColumnBuilder.rightAlignKey, DisplayFlags.box(false))) {
            this.buttonPanel.add(this.addButton);
            this.buttonPanel.add(this.removeButton);
        }
        // With resizableKey set, the table gets an etched border and no scroll pane; otherwise it
        // sits in a JScrollPane.
        if ((boolean) config.spec.getOrDefault(ColumnBuilder.resizableKey, DisplayFlags.box(false))) {
            this.table.setBorder(BorderFactory.createEtchedBorder(ThemeColors.getColor("SecondaryFour"),
                                                                  ThemeColors.getColor(
                                                                          "SecondaryOne")));
            this.tablePane = new EnablePanel(this.table);
        } else {
            this.tablePane = new EnablePanel(new JScrollPane(this.table));
        }
        String title = (String) config.spec.get(ColumnBuilder.titleKey);
        String tooltip = (String) config.spec.get(ColumnBuilder.tooltipKey);
        if (title != null) {
            this.label.setText(title);
        }
        if (tooltip != null) {
            this.mainPanel.setToolTipText(tooltip);
        }
        this.mainPanel.add(this.label, "North");
        this.mainPanel.add(this.tablePane.getEditorComponent(), "Center");
        this.mainPanel.add(this.buttonPanel, "South");
        // Starts disabled and non-opaque until a refresh sees a settled store.
        this.setContentOpaque(false);
    }

    public final void configureButtons(MnemonicRegistry registry) {
        MnemonicRegistry mnemonicRegistry;
        JButton jButton;
        (mnemonicRegistry = registry).setButtonMnemonic(jButton = this.addButton, -1);
        (mnemonicRegistry = registry).setButtonMnemonic(jButton = this.removeButton, -1);
    }

    /**
     * Commits an in-progress cell edit so the model has it before rows or selection change.
     */
    final void stopEditing() {
        if (this.table.isEditing()) {
            this.table.getCellEditor().stopCellEditing();
        }
    }

    /**
     * Selects row 0 only when nothing is selected and the model has rows; an empty table stays
     * unselected.
     */
    final void ensureSelection() {
        if (this.table.getSelectionModel().isSelectionEmpty()) {
            if (this.tableModel.getRowCount() > 0) {
                this.table.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
    }

    public final JComponent getEditorComponent() {
        return this.mainPanel;
    }

    /**
     * Points the model at the new store, then attaches OwnerUpdateAction for this widget to the
     * store and the main panel.
     */
    public final void setState(IndexedStore indexedStore) {
        this.state = indexedStore;
        this.tableModel.setSource(indexedStore);
        WidgetUpdateHelper binder;
        EditableListWidget editableListWidget;
        (binder = this.binder).attach(indexedStore, this.mainPanel,
                                      new OwnerUpdateAction(editableListWidget = this));
    }

    /**
     * Binds the list to the store, as setState does.
     */
    public final void bind(IndexedStore indexedStore) {
        setState(indexedStore);
    }

    /**
     * The flag enables or disables the table pane and the button panel within the main panel, and
     * sets the table's opacity.
     */
    final void setContentOpaque(boolean opaque) {
        this.mainPanel.setComponentEnabled(this.tablePane.getEditorComponent(),
                                           opaque);
        this.mainPanel.setComponentEnabled(this.buttonPanel, opaque);
        this.table.setOpaque(opaque);
    }

    public final void setCellEditor(TableCellEditor tableCellEditor) {
        JTable table = this.table;
        table.setDefaultEditor(Object.class, tableCellEditor);
    }

    public final void setEnabled(boolean bl) {
        this.mainPanel.setEnabled(bl);
    }

    /**
     * Whether the list's cells can be edited (the table model asks the column spec).
     */
    public final void setEditable(boolean editable) {
        this.config.spec.setValue(ColumnBuilder.editableKey, DisplayFlags.box(editable));
    }

    public final ValueCell getChanges() {
        return this.changes;
    }

    public final JTable getTable() {
        return this.table;
    }

    // Removes the selected row from the store and keeps a valid row selected.
    static void removeSelectedRow(EditableListWidget widget) {
        // Commits any pending edit before the row disappears, so the edit is not applied after the
        // rows shift.
        widget.stopEditing();
        // -1 when nothing is selected, and that index is passed on unchanged.
        int minSelectionIndex = widget.table.getSelectionModel().getMinSelectionIndex();
        // Only a ValueCollector2 supports removal; for other stores the selection is just
        // re-clamped.
        if (widget.state instanceof ValueCollector2) {
            ((ValueCollector2) widget.state).removeAt(minSelectionIndex);
        }
        int rowCount;
        if ((rowCount = widget.table.getModel().getRowCount()) > 0) {
            // Clamps to the last row. Removing row 4 of 5 leaves 4 rows, so row 3 is selected.
            // Removing row 1 keeps index 1, which is now the following row.
            int min = Math.min(minSelectionIndex, rowCount - 1);
            widget.table.getSelectionModel().setSelectionInterval(min, min);
            return;
        }
        // Empty table: nothing can be selected.
        widget.table.getSelectionModel().clearSelection();
    }

    // Updates buttons, panel state and table contents after the store changed.
    static void refreshFromStore(EditableListWidget widget) {
        widget.ensureSelection();
        if (widget.state instanceof ValueCollector2) {
            // Add is enabled only when the store is settled and holds fewer rows than size3
            // reports. For example, 3 rows with size3 of 4 enables it, and 4 rows with 4 disables
            // it.
            widget.buttonPanel.setComponentEnabled(widget.addButton,
                    widget.state.isSettled()
                            && widget.state.size() < ((ValueCollector2) widget.state).size3());
            // Remove needs a settled, non-empty store.
            widget.buttonPanel.setComponentEnabled(widget.removeButton,
                    widget.state.isSettled() && widget.state.size() > 0);
        }
        // An unsettled store greys and disables the content; the pending state is shown separately
        // by the table pane.
        widget.setContentOpaque(widget.state.isSettled());
        widget.tablePane.setPending(widget.state.isPending());
        // The model is notified last, after selection and enablement are set.
        widget.tableModel.notifyListeners();
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
