package portal.ui.widgets;

import portal.publishers.OperandRunnable;

import unnamed.LabelFormatter;

/**
 * A button with a mnemonic that runs its task; the icon button under the name its callers use.
 */
public final class MnemonicButton extends IconButton {
    public MnemonicButton(LabelFormatter label, char mnemonic) {
        super(label, mnemonic);
    }

    /**
     * The button is enabled while the task's operands allow it.
     */
    public final void setTask(OperandRunnable task) {
        bindSource(task);
    }
}
