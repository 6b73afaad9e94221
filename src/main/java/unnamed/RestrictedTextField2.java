/*
 * Provides a text field whose model is a LimitedByteDocument. Its text can be filtered to an
 * allowed character set and cut to a maximum length. onTextChanged recolours the field red when
 * the validator rejects the text and then notifies every registered listener.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class RestrictedTextField2 extends JTextField {

    public static Set toCharacterSet(char[] chars)
    {
        HashSet set = new HashSet();
        for (int i = 0; i < chars.length; i++) {
            // Each char is boxed so the set can later be searched with Character keys.
            set.add(new Character(chars[i]));
        }
        return set;
    }

	final Validator validator;
	final Collection listeners = new ArrayList();
	private final Collection allowedChars = new ArrayList();
    public static final Set DIGITS;
    int maxLength;
	Color defaultForeground;

	static {
        // Builds an unmodifiable set from the listed character codes.
        DIGITS = Collections.unmodifiableSet(toCharacterSet(new char[] {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39}));
	}

	public final void addListener(ActionEventListener actionEventListener) {
		listeners.add(actionEventListener);
	}

	public RestrictedTextField2(Validator validator) {
        // -1 marks that no maximum length has been set yet.
        maxLength = -1;
		this.validator = validator;
		defaultForeground = getForeground();
	}

	protected Document createDefaultModel() {
		// JTextField's constructor calls this method, so it runs before this class's fields are
		// assigned.
		return new LimitedByteDocument(this);
	}

    public final void setAllowedChars(Collection allowedChars)
    {
        this.allowedChars.clear();
        this.allowedChars.addAll(allowedChars);
        String s = getText();
        // An empty allowed set means no filtering, so the text is set back unchanged.
        s = this.allowedChars.isEmpty() ? s : filter(s);
        setText(s);
    }

    // Keeps only the characters contained in the allowed set.
    private String filter(String text)
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (allowedChars.contains(new Character(ch))) {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    public final void setMaxLength(int i)
    {
        // Longer text is cut to its first maxLength characters.
        maxLength = i;
        int j;
        if((j = getText().length()) > maxLength)
            setText(getText().substring(0, maxLength));
    }

    static void onTextChanged(RestrictedTextField2 field)
    {
        // The validator gets null as its first argument and the current text as its second; if it
        // rejects the text, the field is coloured red.
        if(field.validator.isValid(null, field.getText()))
            field.setForeground(field.defaultForeground);
        else
            field.setForeground(Color.red);
        new FieldStateUpdate(field);
        // Iterating a copy lets a listener add or remove listeners without breaking the loop.
        for(Iterator iterator = new ArrayList(field.listeners).iterator(); iterator.hasNext();)
        {
            ActionEventListener listener = (ActionEventListener)iterator.next();
            listener.onAction();
        }
    }

}
