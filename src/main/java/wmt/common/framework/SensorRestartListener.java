/*
 * Action handler that restarts the sensor of the watchdog's owner by deactivating it and then
 * activating it again, in that order.
 */
package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SensorRestartListener implements ActionListener {
    private SensorWatchdog owner;

    SensorRestartListener(SensorWatchdog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.owner.owner.deactivateSensor();
        this.owner.owner.activateSensor();
    }
}
