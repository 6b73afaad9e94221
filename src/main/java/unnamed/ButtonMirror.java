package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

/**
 * Keeps any number of buttons in step with one template button.
 */
public final class ButtonMirror
{
    public ButtonMirror()
    {
        template = new RefreshingButton(this);
        buttons = new ArrayList();
        template.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    public final JButton createButton()
    {
        JButton jbutton = new JButton();
        copyStateTo(jbutton);
        buttons.add(jbutton);
        return jbutton;
    }

    private void copyStateTo(JButton jbutton)
    {
        jbutton.setText(template.getText());
        jbutton.setIcon(template.getIcon());
        jbutton.setFocusable(template.isFocusable());
        jbutton.setMnemonic(template.getMnemonic());
        jbutton.setName(template.getName());
        jbutton.setToolTipText(template.getToolTipText());
        jbutton.setEnabled(template.isEnabled());
        ActionListener aactionlistener[] = template.getActionListeners();
        // Each listener is removed before it is added again, so repeated copies never register one
        // twice. Walking in reverse keeps the template's order.
        for(int i = aactionlistener.length - 1; i >= 0; i--)
        {
            ActionListener actionlistener = aactionlistener[i];
            jbutton.removeActionListener(actionlistener);
            jbutton.addActionListener(actionlistener);
        }

    }

    public final JButton getTemplate()
    {
        return template;
    }

    /**
     * Shows or hides the template and every created button together.
     */
    public final void setAllVisible(boolean flag)
    {
        template.setVisible(flag);
        JButton jbutton;
        for(Iterator iterator = buttons.iterator(); iterator.hasNext(); jbutton.setVisible(flag))
            jbutton = (JButton)iterator.next();

    }

    // Copies the template's current state onto every created button.
    static void refreshButtons(ButtonMirror buttonmirror)
    {
        JButton jbutton;
        for(Iterator iterator = buttonmirror.buttons.iterator(); iterator.hasNext(); buttonmirror.copyStateTo(jbutton))
            jbutton = (JButton)iterator.next();

    }

    /**
     * Created buttons are never removed, so each one keeps getting updates.
     */
    final ArrayList buttons;
    private JButton template;
}
