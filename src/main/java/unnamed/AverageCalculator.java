package unnamed;

import wmt.common.gui.views.HalfOpenRange;

/**
 * Despite the name, this takes the NaN-safe minimum over [start, end) and multiplies it by the
 * range length. For example, a minimum of 2 over 3 cells gives 6; an empty range stays NaN.
 */
public final class AverageCalculator implements ValueCalculator {

	/**
	 * Combine the values over the range with CostGrid.nanSafeMin and scale
	 * the result by the length of the range.
	 */
	public final double calculate(
			final ValueDescriptor descriptor,
			final DataSeries series, final HalfOpenRange range) {

		double result = Double.NaN;

		for (int i = range.getStart(); i < range.getEnd(); ++i) {
			final double value = descriptor.valueAt(series, i);
			result = CostGrid.nanSafeMin(result, value);
		}

		return result * (range.getEnd() - range.getStart());
	}
}
