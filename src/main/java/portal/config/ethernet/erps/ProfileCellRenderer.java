/*
 * Wraps another list cell renderer and checks each value against two rules held in ValueCells: a
 * String the filter accepts is rejected, and any other value is rejected when the validation
 * result finds it invalid. Accepted values are drawn by the delegate as they are. Rejected ones
 * are drawn with the list's foreground colours set to the error colour and come back inside a
 * BorderLayout panel, and the list colours are restored afterwards in every case.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import portal.publishers.ValueCell;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ValidationResult;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * ProfileCellRenderer draws values rejected by the configured rules in the
 * look and feel's error colour, wrapped in a panel.
 */
final class ProfileCellRenderer implements ListCellRenderer {
    ProfileCellRenderer(final ConfigTableWidget widget,
            final ValueCell stringRule, final ValueCell objectRule,
            final ListCellRenderer delegate) {
        this.stringRule = stringRule;
        this.objectRule = objectRule;
        this.delegate = delegate == null ? new DefaultListCellRenderer()
                : delegate;
        // Without a delegate, a DefaultListCellRenderer draws the first element of a Pair value,
        // and any non-Pair value is drawn as null.
        hasRenderer = delegate != null;
    }

    public Component getListCellRendererComponent(final JList list,
            final Object value, final int index, final boolean isSelected,
            final boolean cellHasFocus) {
        final Color selectionForeground = list.getSelectionForeground();
        final Color foreground = list.getForeground();
        final Object object = !hasRenderer ? value instanceof Pair ? ((Pair) value)._x
                : null
                : value;
        Object candidate;
        try {
            boolean accept = true;
            // Checks run only when stringRule is set and both cells have a value; otherwise every
            // value is accepted. The raw value is checked, not the Pair element that gets drawn.
            if (stringRule != null && this.stringRule.hasValue() && this.objectRule.hasValue()) {
                candidate = value;
                accept = candidate instanceof String
                        && ((ObjectFilter) this.stringRule.getValue())
                                .applies((String) candidate) ? false
                        : ((ValidationResult) this
                                .objectRule.getValue())
                                .isValid(candidate);
            }
            if (accept)
                return delegate.getListCellRendererComponent(list, object,
                        index, isSelected, cellHasFocus);
            // rejected values are drawn in the error colour
            list.setSelectionForeground(PortalLookAndFeel
                    .getColor("Error"));
            list.setForeground(PortalLookAndFeel.getColor("Error"));
            // Draw the default cell and wrap it in a panel.
            final Component wrapped = delegate
                    .getListCellRendererComponent(list, object, index,
                            isSelected, cellHasFocus);
            final JPanel panel = new JPanel(
                    new BorderLayout());
            panel.add(wrapped);
            candidate = panel;
        } finally {
            list.setSelectionForeground(selectionForeground);
            list.setForeground(foreground);
        }
        return (Component) (candidate);
    }

    // fields --------------------------------------------------------
    private final ValueCell stringRule;
    private final ValueCell objectRule;
    private final ListCellRenderer delegate;
    private final boolean hasRenderer;
}
