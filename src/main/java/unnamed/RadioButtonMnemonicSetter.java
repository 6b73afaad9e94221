package unnamed;

import javax.swing.JRadioButton;

/**
 * Sets the mnemonic the registry allocated on the radioButton.
 */
final class RadioButtonMnemonicSetter implements IndexListener
{
    private MnemonicRegistry registry;
    private JRadioButton radioButton;

    RadioButtonMnemonicSetter(MnemonicRegistry registry, JRadioButton radioButton)
    {
        this.registry = registry;
        this.radioButton = radioButton;
    }

    public void handleIndex(final int index)
    {
        radioButton.setMnemonic(index);
    }
}
