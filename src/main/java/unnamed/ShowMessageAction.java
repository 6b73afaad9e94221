/*
 * When run, turns the key cell's bytes into a String using the platform default charset and hands
 * it to CodeFileIo.saveToFile; it depends only on the key cell, and the dialog argument is not
 * kept.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.gui.views.CodeFileIo;

final class ShowMessageAction implements OperandRunnable
{
    private ValueCell keyCell;
    
    ShowMessageAction(final ResetPasswordDialog resetPasswordDialog, final ValueCell keyCell) {
        this.keyCell = keyCell;
    }
    
    public final void run() {
        CodeFileIo.saveToFile(new String(((ByteArrayKey)this.keyCell.getValue()).getBytes()));
    }
    
    public final Stateful[] getOperands() {
        return new Stateful[] { this.keyCell };
    }
}
