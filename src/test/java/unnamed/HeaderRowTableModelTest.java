package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * A grid with a header row: a change of all its rows reaches the table as a change of all rows.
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
}
