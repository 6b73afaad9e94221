package unnamed;

import javax.swing.JToggleButton;

/**
 * Toggle button model whose selection can be set directly: the state changes and change
 * listeners hear of it, but no item event is fired, so the button's action does not run again.
 */
class DirectSelectionModel extends JToggleButton.ToggleButtonModel {

    public final void setSelectedDirect(boolean selected) {
        if (isSelected() == selected) {
            return;
        }
        if (selected) {
            stateMask |= SELECTED;
        } else {
            stateMask &= ~SELECTED;
        }
        fireStateChanged();
    }
}
