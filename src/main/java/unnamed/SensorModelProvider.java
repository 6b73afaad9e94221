/*
 * Supplies a fixed SensorSet in which each getter builds a new descriptor on every call. Most
 * return WeightedSumOperator instances over one or several BundleStatsFields, or over
 * ExtendedStatusModel slots 33 to 40. Getters A, C and D return null, B returns a
 * SecondsValueProvider bound to this set, and E returns a CalendarFactory.
 */
package unnamed;

import wmt.common.components.PlotRenderer;
import wmt.common.sensormodels.BundleStatsFields;
import wmt.common.sensormodels.ExtendedStatusModel;

public final class SensorModelProvider implements SensorSet {
    /**
     * Hands this set to the new SecondsValueProvider.
     */
    public final ValueDescriptor getSensorB() {
        return new SecondsValueProvider(this);
    }

    /**
     * C and D provide no descriptor, so callers get null.
     */
    public final ValueDescriptor getSensorC() {
        return null;
    }

    public final ValueDescriptor getSensorD() {
        return null;
    }

    public final CalendarProvider getSensorE() {
        return new CalendarFactory();
    }

    /**
     * Passes bundleField09 as a one-element array, where N and O pass the same field directly.
     */
    public final ValueDescriptor getSensorF() {
        return new WeightedSumOperator(new Object[]{BundleStatsFields.bundleField09});
    }

    public final ValueDescriptor getSensorG() {
        return new WeightedSumOperator(BundleStatsFields.bundleField06);
    }

    public final ValueDescriptor getSensorH() {
        return new WeightedSumOperator(BundleStatsFields.bundleField07);
    }

    public final ValueDescriptor getSensorI() {
        return new WeightedSumOperator(BundleStatsFields.bundleField08);
    }

    public final ValueDescriptor getSensorJ() {
        return new WeightedSumOperator(BundleStatsFields.bundleField05);
    }

    public final ValueDescriptor getSensorK() {
        return new WeightedSumOperator(BundleStatsFields.bundleField03);
    }

    public final ValueDescriptor getSensorL() {
        return new WeightedSumOperator(BundleStatsFields.bundleField01);
    }

    public final ValueDescriptor getSensorM() {
        return new WeightedSumOperator(BundleStatsFields.bundleField04);
    }

    public final ValueDescriptor getSensorN() {
        return new WeightedSumOperator(BundleStatsFields.bundleField09);
    }

    public final ValueDescriptor getSensorO() {
        return new WeightedSumOperator(BundleStatsFields.bundleField09);
    }

    public final ValueDescriptor getSensorP() {
        return new WeightedSumOperator(BundleStatsFields.bundleField02);
    }

    /**
     * Combines fields 03, 01, 04, 05 and 02, the fields that K, L, M, J and P each use alone.
     */
    public final ValueDescriptor getSensorQ() {
        return new WeightedSumOperator(new Object[]{BundleStatsFields.bundleField03, BundleStatsFields.bundleField01,
                BundleStatsFields.bundleField04, BundleStatsFields.bundleField05, BundleStatsFields.bundleField02});
    }

    public final ValueDescriptor getSensorR() {
        return new WeightedSumOperator(BundleStatsFields.bundleField11);
    }

    public final ValueDescriptor getSensorS() {
        return new WeightedSumOperator(BundleStatsFields.bundleField12);
    }

    public final ValueDescriptor getSensorT() {
        return new WeightedSumOperator(BundleStatsFields.bundleField13);
    }

    public final ValueDescriptor getSensorU() {
        return new WeightedSumOperator(BundleStatsFields.bundleField14);
    }

    /**
     * Combines the eight extended status slots 33 through 40.
     */
    public final ValueDescriptor getSensorV() {
        return new WeightedSumOperator(new Object[]{ExtendedStatusModel.slot33, ExtendedStatusModel.slot34,
                ExtendedStatusModel.slot35, ExtendedStatusModel.slot36, ExtendedStatusModel.slot37, ExtendedStatusModel.slot38,
                ExtendedStatusModel.slot39, ExtendedStatusModel.slot40});
    }

    /**
     * Combines fields 10 and 11, which X and R each use alone.
     */
    public final ValueDescriptor getSensorW() {
        return new WeightedSumOperator(new Object[]{BundleStatsFields.bundleField10, BundleStatsFields.bundleField11});
    }

    public final ValueDescriptor getSensorX() {
        return new WeightedSumOperator(BundleStatsFields.bundleField10);
    }

    /**
     * No plot renderer is provided; callers get null.
     */
    public final PlotRenderer getSensorA() {
        return null;
    }
}
