package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fired by the retry timer after a transient event: runs the same step of the radio state machine
 * again, without changing its status.
 */
final class RecoveryStepRetry implements ActionListener {

    private final RadioStateMachine machine;

    RecoveryStepRetry(RadioStateMachine machine) {
        this.machine = machine;
    }

    public final void actionPerformed(ActionEvent event) {
        this.machine.startRecovery();
    }
}
