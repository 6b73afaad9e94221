/*
 * Change listener that passes each change event, with its panel, to
 * SpinnerNumberPanel.handleStateChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener2 implements ChangeListener {
    private SpinnerNumberPanel host;

    StateChangeListener2(SpinnerNumberPanel spinnerNumberPanel) {
        host = spinnerNumberPanel;
    }


    public final void stateChanged(ChangeEvent changeEvent) {
        SpinnerNumberPanel.handleStateChanged(host, changeEvent);
    }
}
