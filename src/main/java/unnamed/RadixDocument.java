package unnamed;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import portal.publishers.ValueCell;

/**
 * Document of a field that edits bytes as hex digit pairs: only hex digits and the separators of
 * a MAC address (':', '-' and space) are taken, and no more digits than two for each byte of the
 * length cell's value.
 */
public final class RadixDocument extends PlainDocument
{
    private final ValueCell lengthSource;

    public RadixDocument(ValueCell lengthSource)
    {
        this.lengthSource = lengthSource;
    }

    public final void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
    {
        if (text == null)
            return;
        StringBuffer accepted = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (Character.digit(c, 16) >= 0 || c == ':' || c == '-' || c == ' ')
                accepted.append(c);
        }
        // A settled length caps the number of hex digits; a longer text is refused with a beep.
        if (lengthSource.isSettled() && lengthSource.getValue() instanceof Integer)
        {
            int maxDigits = ((Integer) lengthSource.getValue()).intValue() * 2;
            if (countDigits(getText(0, getLength())) + countDigits(accepted.toString()) > maxDigits)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }
        super.insertString(offset, accepted.toString(), attributes);
    }

    private static int countDigits(String text)
    {
        int count = 0;
        for (int i = 0; i < text.length(); i++)
        {
            if (Character.digit(text.charAt(i), 16) >= 0)
                count++;
        }
        return count;
    }
}
