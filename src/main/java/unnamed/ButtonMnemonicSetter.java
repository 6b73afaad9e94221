package unnamed;

import javax.swing.JButton;

/**
 * Sets the mnemonic the registry allocated on the button.
 */
final class ButtonMnemonicSetter implements IndexListener
{
    private MnemonicRegistry registry;
    private JButton button;

    ButtonMnemonicSetter(MnemonicRegistry registry, JButton button)
    {
        this.registry = registry;
        this.button = button;
    }

    public void handleIndex(final int index)
    {
        button.setMnemonic(index);
    }
}
