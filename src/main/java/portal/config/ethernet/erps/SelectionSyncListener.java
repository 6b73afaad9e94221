/*
 * Change listener on one button of a MultiSelectCellEditor that ends cell editing on selection
 * changes. In multiple mode it acts only on a real toggle, tracked in the shared lastState array,
 * and skips stopping while changing[0] is set; in single mode any change event with the button
 * selected stops editing.
 */
package portal.config.ethernet.erps;

import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SelectionSyncListener implements ChangeListener
{
    private AbstractButton button;

    private boolean[] lastState, changing;

    private MultiSelectCellEditor owner;

    SelectionSyncListener(MultiSelectCellEditor _owner, AbstractButton _button, boolean[] _lastState, boolean[] _changing)
    {
        owner = _owner;
        button = _button;
        lastState = _lastState;
        changing = _changing;
    }

    public final void stateChanged(ChangeEvent ce)
    {
        if (owner.multiple)
        {
            if (button.isSelected() != lastState[0])
            {
                if (!changing[0])
                    owner.stopCellEditing();
                // Recorded even when stopping was skipped, so later events without a toggle do
                // nothing.
                lastState[0] = button.isSelected();
            }
        }
        else if (button.isSelected())
        {
            owner.stopCellEditing();
        }
    }
}
