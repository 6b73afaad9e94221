package unnamed;

import java.util.Arrays;

import portal.diagnostics.ethernet.ConnectionFilter;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import wmt.common.framework.ContextId;
import syviza.definition.IfcDelayEstimateCalibrationState;
import syviza.definition.MibDefinitions;

/**
 * Resets the calibration state and attempts to refresh
 */
final class ResetAndRetry implements OperandRunnable {

    /** Primary value */
    private ValueCheck primary;

    /** Secondary value */
    private ValueCell secondary;

    /** Context source */
    private Scope context;

    /**
     * Constructs an instance of <code>ResetAndRetry</code>.
     *
     * @param parent the owning panel
     * @param primary the primary value
     * @param secondary the secondary value
     * @param context the context source
     */
    ResetAndRetry(DistanceFieldPanel parent, ValueCheck primary,
                     ValueCell secondary, Scope context) {
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
    }
    
    /**
     * Gets the values this action depends on.
     */
    public Stateful [] getOperands() {
        return new Stateful[] {primary, secondary};
    }
    
    /**
     * Sets both values to calibrating and restarts the calibration
     * on the local context.
     */
    public void run() {
        // Both values are marked as calibrating before the request is sent, so the display changes
        // before any result arrives.
        primary.setValue(IfcDelayEstimateCalibrationState.CALIBRATING);
        secondary.setValue(IfcDelayEstimateCalibrationState.CALIBRATING);
        // The restart is sent only to this scope's own framework context, for the A and B delay
        // calibration values.
        context.setRadioValues2(Arrays.asList(new ContextId[] {context.getFramework()}), new ConnectionFilter(MibDefinitions.delayCalibrationA,
                                       MibDefinitions.delayCalibrationB));
    }

}
