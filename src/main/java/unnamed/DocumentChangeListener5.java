/*
 * Document listener that treats every kind of edit the same way: each insert, removal or attribute
 * change calls SpinnerNumberPanel.handleDocumentChange with the panel, and the event itself is not
 * passed on.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener5 implements DocumentListener {
    private SpinnerNumberPanel host;

    DocumentChangeListener5(SpinnerNumberPanel spinnerNumberPanel) {
        host = spinnerNumberPanel;
    }

    public final void changedUpdate(DocumentEvent documentEvent) {
        SpinnerNumberPanel.handleDocumentChange(host);
    }

    public final void insertUpdate(DocumentEvent documentEvent) {
        SpinnerNumberPanel.handleDocumentChange(host);
    }

    public final void removeUpdate(DocumentEvent documentEvent) {
        SpinnerNumberPanel.handleDocumentChange(host);
    }
}
