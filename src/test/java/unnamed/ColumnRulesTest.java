package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.util.Collections;
import java.util.HashSet;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import portal.publishers.ConstantBinding;
import portal.publishers.InMemoryTable;
import portal.publishers.RowValues;
import wmt.common.components.MediaType;
import wmt.common.framework.ContextId;

/**
 * What a table's selected row shows: the VLAN port table's detail section describes the two ends
 * of the selected port's VLAN mode; the event browser's occurrences keep their selection when no
 * occurrence has the selected event's date; a number column's typed value above its limit is
 * refused; a range field shows a new, longer range in full.
 */
public class ColumnRulesTest {

    @Test
    public void aSelectedPortShowsTheTwoEndsOfItsVlanMode() throws Exception {
        // As the program runs (README: java without -ea): its classes load after this line.
        ColumnRulesTest.class.getClassLoader().setDefaultAssertionStatus(false);
        final ConfigPanel[] panel = new ConfigPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new ConfigPanel(new Scope(new AppContext().controller, ContextId.SLOT_1));
            // Shown, the panel follows the grid's selection (WidgetUpdateHelper).
            panel[0].getPanel().addNotify();
            // A port row as the port table gives it: its VLAN mode cell holds the port's media type.
            InMemoryTable rows = new InMemoryTable(PortTable.portKey, PortTable.vlanPortMode);
            rows.addRow();
            rows.setValue(0, PortTable.portKey, ShelfSlot.PORT_1);
            rows.setValue(0, PortTable.vlanPortMode, MediaType.TAGGED);
            panel[0].eventHub.selectedRowsPublisher.setValue(Collections.singletonList(new RowValues(rows, 0)));
        });
        assertTrue(panel[0].sectionPanel.isVisible());
        assertEquals(MediaType.TAGGED.getMediaClass().getDescription(), ((JTextArea) panel[0].leftValue.getComponent(1)).getText());
        assertEquals(MediaType.TAGGED.getMediaKind().getDescription(), ((JTextArea) panel[0].rightValue.getComponent(1)).getText());
    }

    @Test
    public void anOccurrenceIsSelectedOnlyWhenItHasTheSelectedEventsDate() throws Exception {
        ColumnRulesTest.class.getClassLoader().setDefaultAssertionStatus(false);
        final AlarmHistoryPanel[] panel = new AlarmHistoryPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new AlarmHistoryPanel(new Scope(new AppContext().controller, ContextId.SLOT_1));
            panel[0].hideSilencedBox.setSelected(true);
            InMemoryTable occurrences = new InMemoryTable(EventTableBuilder.dateFlag);
            occurrences.addRow();
            occurrences.setValue(0, EventTableBuilder.dateFlag, Integer.valueOf(1));
            InMemoryTable selected = new InMemoryTable(EventTableBuilder.dateFlag);
            selected.addRow();
            selected.setValue(0, EventTableBuilder.dateFlag, Integer.valueOf(2));
            new TableSelectionSync(panel[0], new ConstantBinding(Collections.singletonList(new RowValues(selected, 0))), occurrences).refresh();
        });
        assertFalse("row 0 was selected with no occurrence of the date", panel[0].occurrencesTable.getTable().getSelectionModel().isSelectedIndex(0));
    }

    @Test
    public void aNumberAboveTheLimitIsRefused() {
        JFormattedTextField.AbstractFormatter formatter = new IntegerFormatter(new ValueHolder5(NumberUtil.boxInt(10)));
        try {
            fail("11 above the limit 10 gave " + formatter.stringToValue("11"));
        } catch (ParseException e) {
            // The field keeps its last valid value.
        }
    }

    @Test
    public void aClearedRangeFieldShowsALongerNewRangeInFull() {
        JSpinner spinner = new JSpinner(new RangeSpinnerModel(new RangeSelection(new IntegerRange(2, 5), new IntegerRange(1, 9), 9, null, new HashSet(), 9, null)));
        RangeSpinnerEditor editor = new RangeSpinnerEditor(new RangeEditorOptions(false), spinner);
        spinner.setEditor(editor);
        editor.getTextField().setText("");
        spinner.setValue(new RangeSelection(new IntegerRange(50, 100), new IntegerRange(1, 100), 100, null, new HashSet(), 100, null));
        assertEquals("50-100", editor.getTextField().getText());
    }
}
