package portal.ui.widgets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * A titled table of rows, each named by its label; rows are added as they are built.
 */
public final class LabeledValueTable {
    private final DefaultTableModel model;
    private final JTable table;
    private final JScrollPane pane;
    private final TableCellRenderer renderer = new DefaultTableCellRenderer();

    public LabeledValueTable(String[] columnLabels, String title) {
        this.model = new DefaultTableModel(columnLabels, 0);
        this.table = new JTable(this.model);
        this.table.setDefaultRenderer(Object.class, this.renderer);
        this.pane = new JScrollPane(this.table);
        this.pane.setBorder(BorderFactory.createTitledBorder(title));
    }

    /**
     * The renderer the rows draw their cells with.
     */
    public final TableCellRenderer getRenderer() {
        return this.renderer;
    }

    public final void addRow(Object row) {
        this.model.addRow(new Object[]{row});
    }

    public final JComponent getComponent() {
        return this.pane;
    }
}
