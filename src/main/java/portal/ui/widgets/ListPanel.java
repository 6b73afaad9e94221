/*
 * Shows MAC table rows from a published table in a scrolling JTable. bind wraps the publisher and
 * definition in a BoundListView, loads the model from it and attaches a WidgetRefreshListener.
 * updateFromStore shows the label row and makes the table opaque only when the store is settled,
 * then reloads and notifies the model. reset detaches and clears everything. refresh rebinds with
 * the stored publisher and definition.
 */
package portal.ui.widgets;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import portal.diagnostics.ethernet.DiagnosticType;
import portal.diagnostics.ethernet.MacTableModel;
import portal.publishers.BoundListView;
import portal.publishers.IndexedStore;
import portal.publishers.RadioPublishedTable;

import unnamed.FormLayout;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.ObjectDef;

public final class ListPanel implements ComponentHolder, EthernetTableView {
    private JScrollPane scrollPane = new JScrollPane();
    JTable table = new JTable();
    ToggleGroupPanel panel = new ToggleGroupPanel(new FormLayout());
    MacTableModel model = new MacTableModel();
    ToggleGroupPanel labelPanel;
    private WidgetUpdateHelper binder = new WidgetUpdateHelper();
    IndexedStore store;
    private RadioPublishedTable publisher;
    private ObjectDef definition;

    public ListPanel() {
        // The model and table built in the field initialisers are replaced here, so the table uses
        // the same model that getModel returns.
        this.model = new MacTableModel();
        this.table = new JTable(this.model);
        this.table.setName("listtable");
        this.table.setPreferredScrollableViewportSize(new Dimension(380, 100));
        this.table.getTableHeader().setReorderingAllowed(false);
        this.scrollPane = new JScrollPane(this.table);
        this.labelPanel = new ToggleGroupPanel(new FlowLayout(FlowLayout.RIGHT));
        this.labelPanel.add(new JLabel(new StringBuffer().append(Strings.KEY_VALUE.format(new String[0])).append(" ").toString()));
        // Only the scroll pane is added here; labelPanel is shown or hidden inside panel by
        // updateFromStore.
        this.panel.add(this.scrollPane, new GridBagBuilder(0, 0, (byte) 0).fillHorizontalExpand().getConstraints());
    }

    public final MacTableModel getModel() {
        return this.model;
    }

    public final JComponent getEditorComponent() {
        return this.panel;
    }

    public final void bind(RadioPublishedTable publisher, ObjectDef definition) {
        this.publisher = publisher;
        this.definition = definition;
        // Builds the view over the publisher and definition and loads it into the model before
        // attaching the listener, so rows appear immediately.
        this.store = new BoundListView(publisher, definition);
        MacTableModel tableModel = this.model;
        tableModel.loadFrom(this.store);
        WidgetUpdateHelper helper = this.binder;
        IndexedStore currentStore = this.store;
        ToggleGroupPanel targetPanel = this.panel;
        ListPanel self = this;
        helper.attach(currentStore, targetPanel, new WidgetRefreshListener(this));
    }

    public final boolean isEmpty() {
        // Answers from the model's filter state rather than from a row count.
        return this.model.isFiltered();
    }

    public final void addRows(DiagnosticType type, Object[] values, boolean flag) {
        this.model.applyFilter(type, values, flag);
    }

    public final int getSelectedRow() {
        // Returns the model's entry count, not a table selection index.
        return this.model.getEntryCount();
    }

    public final int getRowCount() {
        return this.model.getRowCount();
    }

    public final void setEditable(boolean locked) {
        if (locked) {
            this.panel.setEnabled(false);
        } else {
            this.panel.setEnabled(true);
        }
    }

    public final void reset() {
        this.binder.detach();
        // publisher is null until bind has run, so a reset before bind only detaches and clears
        // the model.
        if (this.publisher != null) {
            this.publisher.reset();
        }
        this.model.clearAll();
    }

    public final void refresh() {
        // Rebinds only after a first bind, reusing that bind's publisher and definition.
        if (this.store != null && this.publisher != null) {
            bind(this.publisher, this.definition);
        }
    }

    // Toggles the label row and the table's opacity by the store's state, then reloads the rows.
    static void updateFromStore(ListPanel listPanel, IndexedStore newStore) {
        boolean settled = newStore.isSettled();
        listPanel.panel.showComponent(listPanel.labelPanel, settled);
        listPanel.table.setOpaque(settled);
        listPanel.model.loadFrom(newStore);
        listPanel.model.notifyListeners();
    }
}
