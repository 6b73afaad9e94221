/*
 * Passes every change to a spinner's text document, whether an insertion, a removal or an
 * attribute change, to the editor's commitText, so the text is committed on each edit.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener2
    implements DocumentListener
{

    DocumentChangeListener2(RangeSpinnerEditor spinnereditor, RangeEditorOptions access)
    {
        target = spinnereditor;
    }

    public final void changedUpdate(DocumentEvent doe)
    {
        target.commitText();
    }

    public final void insertUpdate(DocumentEvent doe)
    {
        target.commitText();
    }

    public final void removeUpdate(DocumentEvent doe)
    {
        target.commitText();
    }

    private RangeSpinnerEditor target;
}
