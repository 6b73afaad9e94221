package unnamed;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

/**
 * How a range spinner editor takes its text: free-form, or limited to the characters of a range
 * ("12-20") and to the width of the largest range.
 */
public final class RangeEditorOptions
{
    /** The characters a range may hold: digits and the range dash. */
    static final Character[] inputFilter = new Character[] {
        new Character('0'), new Character('1'), new Character('2'), new Character('3'), new Character('4'),
        new Character('5'), new Character('6'), new Character('7'), new Character('8'), new Character('9'),
        new Character('-')
    };

    private final boolean freeForm;

    public RangeEditorOptions(boolean freeForm)
    {
        this.freeForm = freeForm;
    }

    public final boolean isFreeForm()
    {
        return freeForm;
    }

    /**
     * Prepares the editor's text field for the spinner: it shows the spinner's current value and
     * commits a valid edit when it loses the focus, reverting an invalid one.
     */
    static void installField(JSpinner spinner, JFormattedTextField field)
    {
        field.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        field.setValue(spinner.getValue());
    }
}
