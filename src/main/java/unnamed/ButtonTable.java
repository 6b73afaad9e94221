package unnamed;

import java.util.List;

import javax.swing.JButton;

import portal.publishers.Checkable;
import portal.publishers.ValueRow;

/**
 * A table whose cells are buttons: the rows' values, and the state row that the row being drawn is
 * copied into before its button is set up.
 */
// Written from ButtonCellRenderer (its only user): getRows/getState from its row-state line, the two
// static accessors from its constructor (prepares the state row) and its per-row button set-up.
public final class ButtonTable {
    private final List rows;
    private final Checkable labelColumn;
    private ValueRow state;

    public ButtonTable(List rows, Checkable labelColumn) {
        this.rows = rows;
        this.labelColumn = labelColumn;
    }

    public final List getRows() {
        return this.rows;
    }

    public final ValueRow getState() {
        return this.state;
    }

    /** Creates the state row the renderers copy each row into. */
    static void prepareState(ButtonTable table) {
        if (table.state == null) {
            table.state = new ValueRow();
        }
    }

    /** The button shows the label of the row just copied into the state row; no label, no click. */
    static void labelButton(ButtonTable table, int row, JButton button) {
        Object label = table.state.getValue(table.labelColumn);
        button.setText(label == null ? "" : label.toString());
        button.setEnabled(label != null);
    }
}
