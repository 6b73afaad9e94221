/*
 * Syncs a TextFieldHolder's control and editor with its value, validity and optional message
 * cells. It enables the control and makes the editor editable only when all cells are settled and
 * the message, if there is one, is present. It builds the tooltip from the base tooltip plus any
 * non-blank message, and copies the value into the editor under the holder's updating flag.
 */
package portal.ui.widgets;

import unnamed.OptionalText;
import unnamed.Refreshable2;
import unnamed.StringUtils;

final class ValueFieldSync
    implements Refreshable2
{

    ValueFieldSync(TextFieldHolder holder)
    {
        owner = holder;
    }

    public final void refresh()
    {
        boolean ready = owner.valuePublisher != null && owner.valuePublisher.isSettled() && owner.validPublisher.isSettled();
        boolean editable = ready;
        if(owner.messagePublisher != null)
        {
            // With a message cell, editing also needs that cell to be settled and its OptionalText
            // present.
            editable = ready && owner.messagePublisher.isSettled() && ((OptionalText)owner.messagePublisher.getValue()).isPresent();
        }
        String tooltip = owner.baseTooltip;
        owner.control.setEnabled(editable);
        if(owner.messagePublisher != null && owner.messagePublisher.isSettled())
        {
            String message;
            if(!StringUtils.isBlank(message = ((OptionalText)owner.messagePublisher.getValue()).getValue()))
            {
                if(tooltip == null)
                {
                    tooltip = message;
                } else
                {
                    // For example, a base tooltip "Rate" and a message "Locked" give
                    // "Rate\nLocked".
                    tooltip = (new StringBuffer()).append(tooltip).append("\n").append(message).toString();
                }
            }
        }
        owner.control.setToolTipText(tooltip);
        owner.editor.setToolTipText(tooltip);
        owner.editor.setEditable(editable);
        // The text is refreshed whenever the value is available, even if the message check fails.
        if(ready && !owner.updating)
        {
            // The flag is set before setText and cleared in finally, so a nested refresh during
            // setText skips the write, and the flag never stays set if setText throws.
            owner.updating = true;
            try 
            {
                owner.editor.setText((String)owner.valuePublisher.getValue());
            }
            finally 
            {
                owner.updating = false;
            }
        }
    }

    private TextFieldHolder owner;
}
