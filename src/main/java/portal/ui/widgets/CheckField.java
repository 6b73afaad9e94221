package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * A check box with its caption; the check box field under the name its form callers use.
 */
public class CheckField extends CheckBoxField {
    public CheckField(String text, String mnemonic) {
        super(text, mnemonic);
    }

    public final JComponent caption() {
        return getLabel();
    }

    public final JComponent field() {
        return getEditorComponent();
    }
}
