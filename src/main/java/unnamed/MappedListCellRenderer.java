/*
 * Renders list entries after replacing any value found as a key in its map with the mapped value,
 * then sets the tooltip from that value when it is Describable.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

import wmt.common.framework.Describable;

public final class MappedListCellRenderer extends DefaultListCellRenderer {
    public MappedListCellRenderer() {
        this.valueOverrides = new HashMap();
    }
    
    public MappedListCellRenderer(final Object key, final Object value) {
        this.valueOverrides = new HashMap();
        this.putOverride(key, value);
    }
    
    public void putOverride(final Object key, final Object value) {
        this.valueOverrides.put(key, value);
    }
    
    public Component getListCellRendererComponent(final JList list, Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
        // Keys match by equals and hashCode, and a key may map to null, so containsKey rather than
        // get decides whether to replace; an override from null to a text draws null entries as
        // that text.
        if (this.valueOverrides.containsKey(value)) {
            value = this.valueOverrides.get(value);
        }
        // The tooltip test below uses the replaced value, not the list's original.
        final Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Components that get no tooltip here have any earlier tooltip cleared.
        if (value instanceof Describable && comp instanceof JComponent) {
            ((JComponent)comp).setToolTipText(((Describable)value).getText());
        } else if (comp instanceof JComponent) {
            ((JComponent)comp).setToolTipText(null);
        }
        return comp;
    }
    
    private final Map valueOverrides;
}
