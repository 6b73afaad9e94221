/*
 * Plain text document that caps its content at the owning password field's maxLength, counted in
 * UTF-8 bytes, and asks the field's highlighter to update after every insert, removal or change.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class ByteLimitedDocument2 extends PlainDocument implements DocumentListener {
  private LimitedPasswordField owner;
  
  public ByteLimitedDocument2(LimitedPasswordField field) {
    owner = field;
    addDocumentListener(this);
  }
  
  public final void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
    // A negative maxLength turns the cap off. With 8 bytes stored and a cap of 10, inserting "éé"
    // (4 bytes) leaves room for 2, so characters are cut from the end until "é" remains; with no
    // room left, the insert becomes empty.
    if (text != null && owner.maxLength >= 0)
      try {
        int length = text.getBytes("UTF-8").length;
        int i = getText(0, getLength()).getBytes("UTF-8").length;
        int j;
        if ((j = owner.maxLength - i) <= 0) {
          text = "";
        } else if (length > j) {
          while (text.getBytes("UTF-8").length > j)
            text = text.substring(0, text.length() - 1); 
        } 
      } catch (UnsupportedEncodingException unsupportedEncodingException) {} 
    super.insertString(offset, text, attributes);
  }
  
  public final void changedUpdate(DocumentEvent e) {
    owner.highlighter.update(true);
  }
  
  public final void removeUpdate(DocumentEvent e) {
    owner.highlighter.update(true);
  }
  
  public final void insertUpdate(DocumentEvent e) {
    owner.highlighter.update(true);
  }
}
