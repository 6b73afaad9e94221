/*
 * Keeps a dialog's input check current by calling its validateInput on every insert or removal in
 * the text document this listener is registered on.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Revalidates the dialog's input on every document change.
 *
 */
final class RevalidateOnEditListener implements DocumentListener {
    private SnmpUserDialog target;


    RevalidateOnEditListener(SnmpUserDialog target) {
        this.target = target;
    }


    public void removeUpdate(DocumentEvent e) {
        target.validateInput();
    }


    public void insertUpdate(DocumentEvent e) {
        target.validateInput();
    }


    /**
     * Attribute-only changes also revalidate, so all three document events act alike.
     */
    public void changedUpdate(DocumentEvent e) {
        target.validateInput();
    }
}
