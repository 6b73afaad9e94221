/*
 * Renders Pair items whose second value is a PortGroupSettings as the pair's first value, and
 * passes every other item to the default renderer unchanged.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import unnamed.Pair;

final class LabelCellRenderer extends DefaultListCellRenderer {

    private PortGroupPanel owner;

    LabelCellRenderer(PortGroupPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Component getListCellRendererComponent(final JList list, Object o, final int index, final boolean isSelected, final boolean cellHasFocus) {
        final Pair pair;
        if (o instanceof Pair && (pair = (Pair) o)._y instanceof PortGroupSettings) {
            // Only the entry titled PortGroupPanel.title, and only while the owner's publisher has
            // a value, gets the description of the current port list appended, giving "<title>:
            // <description>".
            if (PortGroupPanel.title.equals(pair._x) && this.owner.currentPublisher != null && this.owner.currentPublisher.hasValue()) {
                o = new StringBuffer().append(pair._x).append(": ").append(((PortGroupSettings) pair._y).describe((List<Integer>) this.owner.currentPublisher.getValue())).toString();
            }
            else {
                o = pair._x;
            }
        }
        return super.getListCellRendererComponent(list, o, index, isSelected, cellHasFocus);
    }
}
