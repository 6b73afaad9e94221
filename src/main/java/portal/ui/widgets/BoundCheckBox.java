package portal.ui.widgets;

/**
 * A check box bound to a boolean cell; the check box field under the name its callers use.
 */
public final class BoundCheckBox extends CheckBoxField {
    public BoundCheckBox(String text) {
        super(text, (Character) null);
    }

    public BoundCheckBox(String text, String mnemonic) {
        super(text, mnemonic);
    }

    public final void setMnemonic(char mnemonic) {
        setMnemonicChar(mnemonic);
    }
}
