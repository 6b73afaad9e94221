/*
 * Caps the UTF-8 size of a LimitedTextArea's text at the parent's maxLength and marks the parent's
 * undo manager modified on each change. insertString trims incoming text from its end until it
 * fits the bytes still free, and a negative maxLength turns the cap off. The document is also its
 * own listener, so the three update methods run after every edit made through it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class ByteLimitedDocument extends PlainDocument implements DocumentListener {
    public ByteLimitedDocument(final LimitedTextArea limited) {
        super();
        this.parent = limited;
        this.addDocumentListener(this);
    }
    
    public void insertString(final int offs, final String s, final AttributeSet a) throws BadLocationException {
        String str = s;
        int space;
        // A null string goes to the superclass untouched.
        if (str != null && this.parent.maxLength >= 0) {
            try {
                int incomingLength = str.getBytes("UTF-8").length;
                // The free space is counted over the whole document, wherever offs points.
                int existingLength = this.getText(0, this.getLength()).getBytes("UTF-8").length;
                space = this.parent.maxLength - existingLength;
                // When the current text already fills or passes the cap, an empty string is
                // inserted instead.
                if (space <= 0) {
                    str = "";
                }
                else if (incomingLength > space) {
                    // Example: cap 10, current text 8 bytes and incoming "éé" at 4 bytes leave
                    // space 2; one character is dropped and "é" at 2 bytes is inserted.
                    while (str.getBytes("UTF-8").length > space) {
                        str = str.substring(0, str.length() - 1);
                    }
                }
            }
            catch (UnsupportedEncodingException ex) {}
        }
        super.insertString(offs, str, a);
    }
    
    public void changedUpdate(final DocumentEvent e) {
        this.parent.undoManager.setModified(true);
    }
    
    public void removeUpdate(final DocumentEvent e) {
        this.parent.undoManager.setModified(true);
    }
    
    public void insertUpdate(final DocumentEvent e) {
        this.parent.undoManager.setModified(true);
    }
    
    private LimitedTextArea parent;
}
