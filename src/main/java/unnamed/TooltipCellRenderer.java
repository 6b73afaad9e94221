/*
 * Table cell renderer that reuses the striped renderer's label; for AvailabilityDetails values it
 * shows the icon and moves the text into the tooltip, and for other values it leaves the cell text
 * blank.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

import wmt.common.framework.AvailabilityDetails;
import wmt.common.framework.Describable;

/**
 * This cell renderer sets availability information as icon and tooltip.
 * 
 */
public final class TooltipCellRenderer
        extends StripedCellRenderer {

    /** {@inheritDoc} */
    public Component getTableCellRendererComponent(
        final JTable table, final Object value,
            final boolean selectable, final boolean inFocus, 
            final int rowIndex, final int columnIndex) {

        final JLabel label = 
            (JLabel) super.getTableCellRendererComponent(table, value,
                    selectable, inFocus, rowIndex, columnIndex);

        // Null and every other type take the else branch, since instanceof is false for null.
        if (value instanceof AvailabilityDetails) {
            final AvailabilityDetails availability = 
                (AvailabilityDetails) value;
            /* set the icons*/
            label.setIcon(availability.getIcon());
            label.setToolTipText(availability.getText());
            /* clear the text*/
            label.setText(null);
        } else {
            // Blanking the text and clearing the tooltip keeps any text set by the parent renderer
            // from showing for values that are not availability details.
            label.setText(""); //$NON-NLS-1$
            label.setToolTipText(null);
        }
        // The description is set on this renderer's own accessible context, not the returned
        // label's; Describable values add their string form and text, others get a fixed marker.
        getAccessibleContext().setAccessibleDescription(
                (value instanceof Describable ? 
                    ("RenderableValue" 
                        + ((Describable) value).toString() + ", " 
                            + ((Describable) value).getText())
                            : "NonRenderableValue")); 
        return label;
    }
}
