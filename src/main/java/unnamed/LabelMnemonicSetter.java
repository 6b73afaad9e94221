package unnamed;

import javax.swing.JLabel;

/**
 * Sets the mnemonic the registry allocated on the label, as its displayed mnemonic.
 */
final class LabelMnemonicSetter implements IndexListener
{
    private MnemonicRegistry registry;
    private JLabel label;

    LabelMnemonicSetter(MnemonicRegistry registry, JLabel label)
    {
        this.registry = registry;
        this.label = label;
    }

    public void handleIndex(final int index)
    {
        label.setDisplayedMnemonic(index);
    }
}
