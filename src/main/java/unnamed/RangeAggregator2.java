/*
 * Scales the largest value in a half-open range by the range length: a maximum of 5 over 10..13
 * gives 15.
 */
package unnamed;

public final class RangeAggregator2 implements ValueCalculator
{
	public final double calculate(ValueDescriptor descriptor, DataSeries series, wmt.common.gui.views.HalfOpenRange range) {
		double result = Double.NaN;
		for(int i = range.getStart(); i < range.getEnd(); i++)
			result = CostGrid.nanSafeMax(result, descriptor.valueAt(series, i));

		return result * (double)(range.getEnd() - range.getStart());
	}
}
