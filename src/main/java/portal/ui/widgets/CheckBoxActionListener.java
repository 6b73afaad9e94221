/*
 * Pushes the check box's selected state into the view's enabled source as a Boolean each time the
 * box fires an action.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxActionListener
implements ActionListener {
    private CheckBoxField view;

    CheckBoxActionListener(final CheckBoxField view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.view.enabledSource.setValue(new Boolean(this.view.checkBox.isSelected()));
    }
}
