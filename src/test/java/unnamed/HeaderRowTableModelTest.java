package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * A grid with a header row: a change of all its rows reaches the table as a change of all rows.
 * A table of object rows paints a row whose first cell is empty and keeps an edit of its cell.
 */
public class HeaderRowTableModelTest {

    @Test
    public void aChangeOfAllRowsStaysAChangeOfAllRows() {
        DefaultTableModel rows = new DefaultTableModel(3, 2);
        HeaderRowTableModel model = new HeaderRowTableModel(rows);
        List<TableModelEvent> events = new ArrayList<>();
        model.addTableModelListener(events::add);
        rows.fireTableDataChanged();
        assertEquals(1, events.get(0).getFirstRow());
        assertEquals(Integer.MAX_VALUE, events.get(0).getLastRow());
    }

    @Test
    public void aColumnWithANullFirstCellPaints() {
        ObjectTableModel model = new ObjectTableModel();
        model.addColumn("Name", true, false, null);
        model.addRow(new Object[] { null });
        JTable table = new JTable(model);
        table.setSize(100, 40);
        table.paint(new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    public void anEditedCellKeepsTheEdit() {
        ObjectTableModel model = new ObjectTableModel();
        model.addColumn("Name", true, false, null);
        model.addRow(new Object[] { "a" });
        JTable table = new JTable(model);
        table.editCellAt(0, 0);
        ((JTextField) table.getEditorComponent()).setText("b");
        table.getCellEditor().stopCellEditing();
        assertEquals("b", model.getValue(0, 0));
    }
}
