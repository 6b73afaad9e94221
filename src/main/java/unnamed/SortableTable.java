package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 *
 * Use to add the SortHeaderRenderer to every column added and listen for mouse click events that sort the columns.
 *
 */
public final class SortableTable extends AutoSizeTable {
    private SortHeaderRenderer headerRenderer = new SortHeaderRenderer(this);

    public SortableTable() {
        super(true);
        this.getTableHeader().addMouseListener(new ClickForwarder(this));
    }

    public void setModel(TableModel model) {
        // Only ConfigurableTableModel is accepted, and sorting depends on it. The check runs only
        // when assertions are enabled.
        assert model instanceof ConfigurableTableModel;
        super.setModel(model);
    }

    ConfigurableTableModel getSortableModel() {
        TableModel model = this.getModel();
        assert model instanceof ConfigurableTableModel;

        return (ConfigurableTableModel) model;
    }

    public void addColumn(TableColumn column) {
        super.addColumn(column);
        // Every column added gets the shared sort header renderer.
        column.setHeaderRenderer(this.headerRenderer);
    }

    protected TableModel createDefaultDataModel() {
        return new EmptyTableModel(this);
    }

    // sorts by the model column under the clicked header position
    static void sortByHeaderClick(SortableTable table, MouseEvent event) {
        ConfigurableTableModel model = table.getSortableModel();
        int columnAtPoint;
        // Clicks outside any column give -1 and are ignored. The view index is converted because
        // columns may have been reordered.
        if ((columnAtPoint = table.getTableHeader().columnAtPoint(event.getPoint())) != -1) {
            model.setSelection(table.convertColumnIndexToModel(columnAtPoint));
        }
    }

    // the accessible description is the prefix, when there is one, followed by the text
    static void setHeaderToolTip(SortableTable table, JLabel label, String prefix, String text) {
        // A null or empty prefix leaves the description as the bare text, with no leading space.
        if (prefix != null && prefix.length() > 0) {
            label.getAccessibleContext()
                    .setAccessibleDescription(new StringBuffer().append(prefix).append(" ").append(text).toString());
            return;
        }
        label.getAccessibleContext().setAccessibleDescription(text);
    }
}
