/*
 * Renders tag identifiers in a table: a lone 0 shows the untagged text, other identifiers get a
 * "T" prefix, and all other values render unchanged.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class TaggedCellRenderer extends DefaultTableCellRenderer {
    public final Component getTableCellRendererComponent(JTable table,
                                                         Object object,
                                                         boolean isSelected,
                                                         boolean hasFocus,
                                                         int row, int column) {
        if (object instanceof ObjectIdentifier2) {
            ObjectIdentifier2 key = (ObjectIdentifier2) object;
            // Only a one-part identifier whose value is 0 counts as untagged.
            if (key.isSingleton() && key.getInt(0) == 0) {
                object = Strings.UNTAGGED.format(new String[0]);
                return super.getTableCellRendererComponent(table, object,
                        isSelected, hasFocus, row, column);
            }

            // Every other identifier, even a multi-part one, gets "T" in front of its string form.
            object = (new StringBuffer()).append("T").append(object)
                    .toString();
        }

        return super.getTableCellRendererComponent(table, object, isSelected,
                hasFocus, row, column);
    }

    TaggedCellRenderer() {
    }
}
