/*
 * A JButton that calls ButtonMirror.refreshButtons for its mirror after each name change and each
 * added action listener, once the superclass call has run.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JButton;

final class RefreshingButton extends JButton {
    private ButtonMirror mirror;

    RefreshingButton(final ButtonMirror mirror) {
        this.mirror = mirror;
    }

    public final void setName(final String name) {
        super.setName(name);
        ButtonMirror.refreshButtons(mirror);
    }

    public final void addActionListener(final ActionListener listener) {
        super.addActionListener(listener);
        ButtonMirror.refreshButtons(mirror);
    }
}
