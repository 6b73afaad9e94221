/*
 * Document listener that calls the field validator's markChanged(true) on any insert, removal or
 * attribute change in the watched RestrictedTextField's document.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener6
    implements DocumentListener
{
    public final void changedUpdate(DocumentEvent e)
    {
        receiver.validator.markChanged(true);
    }

    public final void removeUpdate(DocumentEvent e)
    {
        receiver.validator.markChanged(true);
    }

    public final void insertUpdate(DocumentEvent e)
    {
        receiver.validator.markChanged(true);
    }

    private RestrictedTextField receiver;

    DocumentChangeListener6(RestrictedTextField field)
    {
        receiver = field;
    }
}
