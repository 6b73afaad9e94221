package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

/**
 * Used to direct focus to a text field when a containing panel gains focus
 */
final class FocusRequester implements FocusListener {

    /** Field that receives focus when the containing component gains focus */
    private JTextField field;

    FocusRequester(final JTextField field) {
        this.field = field;
    }

    @Override
	public void focusLost(FocusEvent target) {
        // do nothing
    }

    /**
     * Forwards focus from the containing component to the field.
     */
    @Override
	public void focusGained(FocusEvent target) {
        field.requestFocus();
    }
}
