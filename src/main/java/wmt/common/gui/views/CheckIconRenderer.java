/*
 * Renders a Boolean table cell as an icon with no text: true shows the owner's icon and a tooltip,
 * false shows neither.
 */
package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.Strings;

final class CheckIconRenderer extends DefaultTableCellRenderer {
    private IpConnectPanel owner;

    CheckIconRenderer(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // An empty string is passed instead of the value, so the superclass paints no text and
        // only the icon and tooltip carry the flag.
        super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);

        boolean isValid;
        // The cell value must be a non-null Boolean, or the cast or unboxing throws.
        isValid = ((Boolean)value).booleanValue();

        setIcon(isValid ? owner.icon : null);
        setToolTipText(isValid ? Strings.validEntryTooltip.format(new String[0]) : null);

        return this;
    }
}
