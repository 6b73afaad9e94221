package portal.ui.widgets;

import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.MnemonicRegistry;

/**
 * A live value field with a label; the live data label under the name its callers use.
 */
public final class ValueLabelWidget extends LiveDataLabel {
    public ValueLabelWidget(String tooltip) {
        super(tooltip);
    }

    public final void bind(ValueCell source) {
        bindSources(source, null, null);
    }

    /**
     * The label takes a mnemonic from the registry.
     */
    public final void register(MnemonicRegistry registry) {
        registry.setLabelMnemonic((JLabel) getLabel(), -1);
    }
}
