/*
 * Hides the auto-complete field's popup when focus moves to a component outside both the field and
 * its popup panel, so clicks into the popup keep it open.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final
class FocusLossHandler
    extends FocusAdapter
{

    public final void focusLost(FocusEvent event)
    {
        Component component = event.getOppositeComponent();

        // A null opposite component, as when focus leaves the window, makes both checks false, so
        // the popup is hidden.
        boolean contains = field.isAncestorOf(component) || field.popupPanel.isAncestorOf(component);

        if(!contains)
        {
            field.hidePopup();
        }
    }

    FocusLossHandler(AutoCompleteField componentfield)
    {
        field = componentfield;
    }

    private AutoCompleteField field;
}
