/*
 * Renders list entries through one shared DefaultListCellRenderer and adds the icon of any
 * LoopbackState value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import portal.diagnostics.dac.LoopbackState;

public final class IconListCellRenderer implements ListCellRenderer {
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
        // The delegate sets text, colors and, for non-icon values, a null icon first, so an icon
        // from an earlier row never carries over; every call returns the same component.
        this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof LoopbackState) {
            this.delegate.setIcon(((LoopbackState)value).getIcon());
        }
        return this.delegate;
    }
    
    private DefaultListCellRenderer delegate = new DefaultListCellRenderer();
}
