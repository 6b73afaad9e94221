/*
 * Plain Swing document that caps its text at the owning field's maxLength, counted in UTF-8 bytes
 * rather than characters. Each insert is first filtered to the field's allowedChars, then cut so
 * that stored bytes plus new bytes stay within the cap. A negative maxLength turns off both the
 * filter and the cap.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class ByteLimitedDocument3 extends PlainDocument
{
    private RestrictedTextField source;
    
    public ByteLimitedDocument3(final RestrictedTextField source) {
        this.source = source;
    }
    
    @Override
    public final void insertString(final int offs, String substring, final AttributeSet set) throws BadLocationException {
        if (substring != null && this.source.maxLength >= 0) {
            substring = TextUtil.filter(substring, this.source.allowedChars);
            try {
                final int length = substring.getBytes("UTF-8").length;
                final int length2 = this.getText(0, this.getLength()).getBytes("UTF-8").length;
                int i;
                // Room is maxLength minus the bytes already stored; e.g. maxLength 10 with 8 bytes
                // stored leaves 2.
                if ((i = this.source.maxLength - length2) <= 0) {
                    substring = "";
                }
                else if (length > i) {
                    // Drops one char at a time from the end; inserting "é€" (5 bytes) into 2 bytes
                    // of room keeps "é".
                    while (substring.getBytes("UTF-8").length > i) {
                        substring = substring.substring(0, substring.length() - 1);
                    }
                }
            }
            catch (UnsupportedEncodingException ex) {}
        }
        super.insertString(offs, substring, set);
    }
}
