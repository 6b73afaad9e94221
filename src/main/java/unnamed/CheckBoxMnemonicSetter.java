package unnamed;

import javax.swing.JCheckBox;

/**
 * Sets the mnemonic the registry allocated on the checkBox.
 */
final class CheckBoxMnemonicSetter implements IndexListener
{
    private MnemonicRegistry registry;
    private JCheckBox checkBox;

    CheckBoxMnemonicSetter(MnemonicRegistry registry, JCheckBox checkBox)
    {
        this.registry = registry;
        this.checkBox = checkBox;
    }

    public void handleIndex(final int index)
    {
        checkBox.setMnemonic(index);
    }
}
