/*
 * Toggles the operand between INACTIVE and ACTIVE from a menu action, asking for confirmation only
 * before activating.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ConfirmResetListener implements ActionListener {

    private ConfigurableOperand operand;

    public final void actionPerformed(ActionEvent e) {
        if (operand.getObject() == ValueHolder4.ACTIVE) {
            operand.setObject(ValueHolder4.INACTIVE);
        } else {
            int confirmResponse = JOptionPane.showConfirmDialog(null, Strings.confirmResetMessage.format(new String[0]), Strings.confirmResetTitle.format(new String[0]), JOptionPane.YES_NO_OPTION);
            // Only YES_OPTION (0) goes on; No or closing the dialog leaves the operand unchanged.
            if (confirmResponse != 0) {
                return;
            }
            // The value is set before the state becomes ACTIVE, so it is already in place when
            // activation is seen.
            operand.setValue(new Decimal(60D));
            operand.setObject(ValueHolder4.ACTIVE);
        }
    }

    ConfirmResetListener(ContextMenuBuilder menuBuilder, ConfigurableOperand configurableOperand) {
        operand = configurableOperand;
    }
}
