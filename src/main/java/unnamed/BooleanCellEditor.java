/*
 * Edits table cells with a centred checkbox, replacing any value that is not a Boolean, null
 * included, with DisplayFlags.box(false) before DefaultCellEditor builds the editor.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public final class BooleanCellEditor extends DefaultCellEditor {
    public BooleanCellEditor() {
        super(new JCheckBox());
        // Centres the box in its cell.
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
        if (!(value instanceof Boolean)) {
            value = DisplayFlags.box(false);
        }
        return super.getTableCellEditorComponent(table, value, isSelected, row, col);
    }

    /**
     * Field initialisers run after super returns, so editorComponent already holds the JCheckBox.
     */
    private final JCheckBox checkBox = (JCheckBox) editorComponent;
}
