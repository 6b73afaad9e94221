package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class LimitedByteDocument extends PlainDocument implements DocumentListener {

    private RestrictedTextField2 owner;

    public LimitedByteDocument(RestrictedTextField2 argOwner) {
        super();
        owner = argOwner;
        this.addDocumentListener(this);
    }

    public final void insertString(int offset, String str, AttributeSet attributeSet)
        throws BadLocationException {
        // 1st, check to see that the new string to be inserted does not have
        // too many bytes.
        if (str != null && owner.maxLength >= 0) {
        	try {
	            int newSize = str.getBytes("UTF-8").length;
	            // 2nd, check to see if the entire document has too many bytes.
	            // If so, do not allow document to change.
	            int size = getText(0, getLength()).getBytes("UTF-8").length;
	            int allowed = owner.maxLength - size;
	            if (allowed <= 0) {
	                // allow attempt to be ignored silently
	                str = "";
	            } else if (newSize > allowed) {
	                // too big, drop trailing characters until the string
	                // fits into the allowed number of bytes
	                int charCount = str.length();
	    			String tempStr;
	                tempStr = str.substring(0, charCount);
	                while (tempStr.getBytes("UTF-8").length > allowed) {
	                    tempStr = tempStr.substring(0, tempStr.length() - 1);
	                }
	                str = tempStr;
	            }
        	} catch (UnsupportedEncodingException ue) {
        		// Ignore, just have unchecked string inserted
        	}
        }
        super.insertString(offset, str, attributeSet);
    }

    public final void changedUpdate(DocumentEvent e) {
        RestrictedTextField2.onTextChanged(owner);
    }

    public final void removeUpdate(DocumentEvent e) {
        RestrictedTextField2.onTextChanged(owner);

    }

    public final void insertUpdate(DocumentEvent e) {
        RestrictedTextField2.onTextChanged(owner);
    }

}
