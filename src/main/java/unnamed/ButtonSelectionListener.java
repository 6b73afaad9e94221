package unnamed;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the fill button's enabled state in step with the row selection.
 */
final class ButtonSelectionListener implements ListSelectionListener
{
    private SelectionPanel2 panel;
    private JButton button;

    ButtonSelectionListener(SelectionPanel2 panel, JButton button)
    {
        this.panel = panel;
        this.button = button;
    }

    public final void valueChanged(ListSelectionEvent e)
    {
        panel.updateSelection(button);
    }
}
