package unnamed;

import java.text.DecimalFormat;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.IfcDelayEstimateCalibrationState;

/**
 * Creates a range label from the calibration state and the
 * estimated distance.
 */
final class RangeLabelFormatter implements Operation2 {

    /** Calibration state */
    private ValueCell mode;

    /** Distance */
    private ValueCell value;

    /**
     * Constructs an instance of <code>RangeLabelFormatter</code>.
     *
     * @param parent the owning panel
     * @param mode calibration state
     * @param value distance
     */
    RangeLabelFormatter(DistanceFieldPanel parent, ValueCell mode, ValueCell value) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * @return Returns a formatted string
     */
    public Object operate() {        
        if (mode.getValue() == IfcDelayEstimateCalibrationState.COMPLETE) {
            // The distance is made non-negative and widened by 2 each way, clamped at 0. A value
            // of -1 gives 1, so the range is 0 to 3.
            int val = Math.abs(((Decimal) value.getValue()).intValue());
            int min = Math.max(0, val - 2);
            int max = Math.max(0, val + 2);
            // The converted bounds are rounded outward, so the second range always contains the
            // converted min and max.
            double floor = Math.floor(DistanceFieldPanel.metersToFeet(min));
            double ceil = Math.ceil(DistanceFieldPanel.metersToFeet(max));
            return Strings.rangeLabelFormat.format(new String [] {
                                      DecimalFormat.getInstance().format(min),
                                      DecimalFormat.getInstance().format(max),
                                      DecimalFormat.getInstance().format(floor),
                                      DecimalFormat.getInstance().format(ceil)
                                  });
        }
        // In any state other than COMPLETE, the label of the state itself is shown instead of a
        // range.
        return ((IfcDelayEstimateCalibrationState) mode.getValue()).getLabel();
    }

}
