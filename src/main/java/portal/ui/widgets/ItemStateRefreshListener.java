package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Ignores item changes while updateDepth is nonzero, so changes the widget makes to itself do not
 * feed back.
 */
final class ItemStateRefreshListener
    implements ItemListener
{

    ItemStateRefreshListener(ComboWidget combowidget)
    {
        owner = combowidget;
    }

    public final void itemStateChanged(ItemEvent itemevent)
    {
        if(owner.updateDepth == 0)
        {
            ComboWidget.handleItemChange(owner);
        }
    }

    private ComboWidget owner;
}
