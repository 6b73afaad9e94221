/*
 * Shows the owner's selected or unselected icon in its icon label whenever the button state
 * changes, following isSelected.
 */
package wmt.common.framework;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ToggleIconListener implements ChangeListener
{
    private ToggleButton owner;

    ToggleIconListener(ToggleButton owner)
    {
        this.owner = owner;
    }

    public final void stateChanged(ChangeEvent e)
    {
        owner.iconLabel.setIcon(owner.isSelected() ? owner.selectedIcon : owner.unselectedIcon);
    }
}
