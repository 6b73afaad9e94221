package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the state of the toggle's shown button to its value.
 */
final class RadioButtonActionListener implements ActionListener {
    private ToggleButtonWidget owner;

    RadioButtonActionListener(ToggleButtonWidget owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        boolean selected = this.owner.useCheckBox ? this.owner.checkBox.isSelected() : this.owner.radioButton.isSelected();
        this.owner.value.setValue(Boolean.valueOf(selected));
    }
}
