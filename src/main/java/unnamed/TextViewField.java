package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.ui.widgets.WidgetUpdateHelper;

/**
 * The inline text of a timed menu item: its caption, shown in the items panel only while the
 * item's operand is switched on.
 */
final class TextViewField {
    final JLabel label;
    private final WidgetUpdateHelper visibility = new WidgetUpdateHelper();

    TextViewField(Icon icon, JComponent parent, ConfigurableOperand operand, String caption) {
        this.label = new JLabel(caption);
        this.label.setIcon(icon);
        this.label.setBorder(BorderFactory.createEmptyBorder(0, 7, 6, 0));
        this.visibility.attach(operand, parent, new OperandVisibilityListener(this, operand));
    }

    final Component asComponent() {
        return this.label;
    }
}
