/*
 * Keeps one template button whose text, icon, focusability, mnemonic, name, tooltip, enabled state
 * and action listeners are copied onto every button made by createButton. The template carries a
 * RefreshOnPropertyChange listener, and refreshButtons copies the template's current state onto
 * all created buttons again. setAllVisible applies one visibility value to the template and to
 * every copy.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

public final class ButtonMirror
{
    public ButtonMirror()
    {
        // The template is built with a reference back to this mirror.
        template = new RefreshingButton(this);
        buttons = new ArrayList();
        template.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    public final JButton createButton()
    {
        JButton button = new JButton();
        copyStateTo(button);
        buttons.add(button);
        return button;
    }

    private void copyStateTo(JButton button)
    {
        button.setText(template.getText());
        button.setIcon(template.getIcon());
        button.setFocusable(template.isFocusable());
        button.setMnemonic(template.getMnemonic());
        button.setName(template.getName());
        button.setToolTipText(template.getToolTipText());
        button.setEnabled(template.isEnabled());
        ActionListener listeners[] = template.getActionListeners();
        // Removing each listener before adding it keeps it registered only once per button, even
        // when copyStateTo runs again on a button that already has it.
        for(int i = listeners.length - 1; i >= 0; i--)
        {
            ActionListener listener = listeners[i];
            button.removeActionListener(listener);
            button.addActionListener(listener);
        }

    }

    public final JButton getTemplate()
    {
        return template;
    }

    /**
     * Visibility is set on the template as well, so it matches the copies.
     */
    public final void setAllVisible(boolean visible)
    {
        template.setVisible(visible);
        JButton button;
        for(Iterator iterator = buttons.iterator(); iterator.hasNext(); button.setVisible(visible))
            button = (JButton)iterator.next();

    }

    // Copies the template's current state onto every created button.
    static void refreshButtons(ButtonMirror mirror)
    {
        JButton button;
        for(Iterator iterator = mirror.buttons.iterator(); iterator.hasNext(); mirror.copyStateTo(button))
            button = (JButton)iterator.next();

    }

    /**
     * Holds every button made by createButton; nothing removes entries, so each later refresh
     * reaches all of them.
     */
    final ArrayList buttons;
    private JButton template;
}
