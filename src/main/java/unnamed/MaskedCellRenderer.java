package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The MaskedCellRenderer hides cell values behind a series
 * of asterisks.  It uses the owner's renderer when one is set,
 * otherwise it renders the owner model's display value itself.
 */
final class MaskedCellRenderer extends DefaultTableCellRenderer {

    private final boolean applyLookAndFeel;
    private Object maskedValue;
    private EditableTableView owner;

    /**
     * Sole constructor, taking the owning view, whether to apply
     * the portal look and feel, and the horizontal alignment.
     */
    public MaskedCellRenderer(EditableTableView owner, boolean default_look, int align) {
        super();
        this.owner = owner;
        applyLookAndFeel = default_look;
        super.setHorizontalAlignment(align);
    }

    /**
     * Overrides DefaultTableCellRenderer's
     * implementation for setting the value in this cell:
     * the value is kept and "******" is shown instead.
     */
    public final void setValue(Object value) {
        maskedValue = value;
        // Converts the value to text; a null value is accepted.
        String.valueOf(value);
        setText("******");
    }

    /**
     * Shows "..." for the header row, otherwise uses the owner's
     * renderer if set, or renders the owner model's display value.
     */
    public final Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        Component c;
        // HEADER_ROW is compared by identity.
        if (value == HeaderRowTableModel.HEADER_ROW) {
            c = super.getTableCellRendererComponent(table, "...", isSelected, hasFocus, row, column);
        } else if (owner.defaultRenderer != null) {
            c = owner.defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else {
            c = super.getTableCellRendererComponent(table, owner.model.toText(value), isSelected, hasFocus, row, column);
        }

        if (applyLookAndFeel) {
            // The tint is applied to this renderer even when c came from the owner's renderer.
            PortalLookAndFeel.tintBackground(this);
        }

        return c;
    }
}
