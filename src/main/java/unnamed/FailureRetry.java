package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fired by the retry timer after a failed step: feeds the event code back into the radio state
 * machine, which then tries the step again or gives up.
 */
final class FailureRetry implements ActionListener {

    private final RadioStateMachine machine;
    private final int code;

    FailureRetry(RadioStateMachine machine, int code) {
        this.machine = machine;
        this.code = code;
    }

    public final void actionPerformed(ActionEvent event) {
        this.machine.setPhase(this.code);
    }
}
