package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The number formats of the radio statistics and traffic views.
 */
public class StatisticsFormatTest {

    @Test
    public void errorRatioBelowTheFloorShowsAsLessThanTheFloor() {
        ThresholdNumberFormat format = new ThresholdNumberFormat("0.00E0", 1E-13);
        assertEquals("<1.00E-13", format.format(3E-15));
        assertEquals("2.50E-6", format.format(2.5E-6));
    }

    @Test
    public void trafficRateBelowOneShowsAsOneAndZeroStaysZero() {
        RoundingNumberFormat format = new RoundingNumberFormat();
        assertEquals("1", format.format(0.3));
        assertEquals("0", format.format(0.0));
        assertEquals("12,346", format.format(12345.6));
    }
}
