/*
 * Swaps the owner's content panel border between its focus and plain borders each time the owning
 * button gains or loses keyboard focus.
 */
package wmt.common.framework;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Listen for changes in focus and update our button's border.
 */
final class FocusBorderListener implements FocusListener
{
    private ToggleButton owner;

    FocusBorderListener(ToggleButton owner)
    {
        this.owner = owner;
    }

    public final
void
focusGained(FocusEvent event)
    {
        updateBorder();
    }

    public final
void
focusLost(FocusEvent event)
    {
        updateBorder();
    }

    private
void
updateBorder()
    {
        // Both focus events rerun this check of isFocusOwner, so the border follows the button's
        // current focus state.
        owner.contentPanel.setBorder(owner.isFocusOwner() ? owner.focusBorder : owner.plainBorder);
    }
}
