/*
 * Text action for an address field: when the text contains exactly one slash, it moves the caret
 * past the next slash at or after the caret and selects the rest of the text.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

final class SlashNavigationAction extends TextAction {
    
    public SlashNavigationAction(
        IpAddressField field,
        String name) {
        super(name);
    }
    
    public final void actionPerformed(ActionEvent e) {
        final JTextComponent target = getTextComponent(e);
        // Any other slash count, including none, leaves the caret unchanged.
        if (target == null || StringUtils.countChar('/',
            target.getText()) != 1) {
            return;
        }
        
        if (target == null || !target.isEditable()) {
            return;
        }
        
        try {
            final Document doc = target.getDocument();
            final Caret caret = target.getCaret();
            final int dot = caret.getDot();
            final String all = doc.getText(0, doc.getLength());
            final int len = all.length();
            final int slash = all.indexOf('/', dot) + 1;
            if (slash > 0) {
                if (slash < len) {
                    caret.setDot(slash);
                    caret.moveDot(len);
                } else {
                    // The slash is the last character, so the caret lands at the end with nothing
                    // selected.
                    caret.setDot(slash);
                }
            }
        } catch (BadLocationException e1) {
            // The caret and text bounds come from the document itself; this assertion only reports
            // when assertions are enabled.
            assert false;
        }
    }
}
