package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that caps its text by UTF-8 byte count and refreshes the owner's highlighter on every
 * change.
 */
final class ByteLimitedDocument2 extends PlainDocument implements DocumentListener {
  private LimitedPasswordField owner;
  
  public ByteLimitedDocument2(LimitedPasswordField paramByteLimitedPasswordField) {
    owner = paramByteLimitedPasswordField;
    addDocumentListener(this);
  }
  
  public final void insertString(int paramInt, String paramString, AttributeSet paramAttributeSet) throws BadLocationException {
    // A negative maximum length means no limit.
    if (paramString != null && owner.maxLength >= 0)
      try {
        int length = paramString.getBytes("UTF-8").length;
        int i = getText(0, getLength()).getBytes("UTF-8").length;
        int j;
        // When the text is already at or past the limit, the insert is dropped.
        if ((j = owner.maxLength - i) <= 0) {
          paramString = "";
        } else if (length > j) {
          // Characters are cut from the end until the bytes fit, e.g. a 4-byte room takes only the
          // first two 2-byte characters of three.
          while (paramString.getBytes("UTF-8").length > j)
            paramString = paramString.substring(0, paramString.length() - 1); 
        } 
      } catch (UnsupportedEncodingException unsupportedEncodingException) {} 
    super.insertString(paramInt, paramString, paramAttributeSet);
  }
  
  public final void changedUpdate(DocumentEvent paramDocumentEvent) {
    owner.highlighter.update(true);
  }
  
  public final void removeUpdate(DocumentEvent paramDocumentEvent) {
    owner.highlighter.update(true);
  }
  
  public final void insertUpdate(DocumentEvent paramDocumentEvent) {
    owner.highlighter.update(true);
  }
}
