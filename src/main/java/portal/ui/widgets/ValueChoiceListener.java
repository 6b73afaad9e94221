package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the value chosen in a value widget's combo to its operand; changes made while the widget
 * fills the combo itself are not written.
 */
final class ValueChoiceListener implements ActionListener {
    private final ValueWidget owner;

    ValueChoiceListener(ValueWidget owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        if (!owner.updating && (owner.model != null) && (owner.combo.getSelectedItem() != null)) {
            owner.model.setObject(owner.combo.getSelectedItem());
        }
    }
}
