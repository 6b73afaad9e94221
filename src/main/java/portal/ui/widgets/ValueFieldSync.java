package portal.ui.widgets;

import unnamed.OptionalText;
import unnamed.Refreshable2;
import unnamed.StringUtils;

/**
 * Keeps the editor's enabled state, tooltip and text in step with its value, validity and optional
 * message publishers.
 */
final class ValueFieldSync
    implements Refreshable2
{

    ValueFieldSync(TextFieldHolder textfieldholder)
    {
        owner = textfieldholder;
    }

    public final void refresh()
    {
        // A missing value publisher means not ready; validPublisher is dereferenced without a null
        // check, so it must be set.
        boolean ready = owner.valuePublisher != null && owner.valuePublisher.isSettled() && owner.validPublisher.isSettled();
        boolean flag = ready;
        if(owner.messagePublisher != null)
        {
            // With a message publisher present, editing is allowed only once its message is
            // settled and present.
            flag = ready && owner.messagePublisher.isSettled() && ((OptionalText)owner.messagePublisher.getValue()).isPresent();
        }
        String s = owner.baseTooltip;
        owner.control.setEnabled(flag);
        if(owner.messagePublisher != null && owner.messagePublisher.isSettled())
        {
            String s1;
            // A blank message leaves the base tooltip unchanged; otherwise it is added on its own
            // line below the base tooltip.
            if(!StringUtils.isBlank(s1 = ((OptionalText)owner.messagePublisher.getValue()).getValue()))
            {
                if(s == null)
                {
                    s = s1;
                } else
                {
                    s = (new StringBuffer()).append(s).append("\n").append(s1).toString();
                }
            }
        }
        owner.control.setToolTipText(s);
        owner.editor.setToolTipText(s);
        owner.editor.setEditable(flag);
        // The text is refreshed whenever the value is available, even if the message check fails.
        if(ready && !owner.updating)
        {
            // The updating flag stops this refresh from running again while the text is being set;
            // the finally block clears it even if setText throws.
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
