package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ReflectiveInvoker;
import portal.publishers.RowValues;

/** Descriptor for a column containing values that should be summable. */
public final class DoubleAccessor implements ValueDescriptor {

	/** Identifies the column containing values. */
	private final Checkable valueKey;
	
	/** Identifies the column containing guards for valueKey; may be null. */
	private final Checkable guardKey;
	
	/** Converts the elements in valueKey to Doubles. */
	private final ReflectiveInvoker converter;

	/** Creates an accessor with the default converter and no guard column. */
	public static DoubleAccessor create(final Checkable valueKey, final Checkable guardKey) {
		// The guardKey argument is ignored and null is passed, so accessors built here never check
		// a guard column.
		return new DoubleAccessor(valueKey, null, new DoubleToValueConverter());
	}

	/** Creates an accessor using the given converter and no guard column. */
	public static DoubleAccessor createWithConverter(final Checkable valueKey, final Checkable guardKey, 
		final ReflectiveInvoker converter)
	{
		// As in create, the guardKey argument is dropped, so this accessor has no guard column.
		return new DoubleAccessor(valueKey, null, converter);
	}
	
	/** Private constructor. */
	private DoubleAccessor(final Checkable valueKey, final Checkable removable, final ReflectiveInvoker converter) {
		this.valueKey = valueKey;
		this.guardKey = removable;
		this.converter = converter;
	}

	/**
	 * Returns the double value from the given series at the given index.
	 * Returns NaN if there is no row, if the guard column holds false,
	 * or if the value is missing or cannot be converted to a Double.
	 */
	public final double valueAt(final DataSeries series, final int index) {
		final RowValues record;
		if ((record = (RowValues)series.getValue(index)) == null) {
			return Double.NaN;
		}
		
		if (this.guardKey != null) {
			final Boolean remove;
			// A null guard is treated as "keep": only an explicit false turns the row into NaN.
			if ((remove = (Boolean)record.getValue2(this.guardKey)) != null && !remove.booleanValue()) {
				return Double.NaN;
			}
		}

		final Object value;
		if ((value = record.getValue2(this.valueKey)) == null) {
			return Double.NaN;
		}
		// Any exception from the converter, including a ClassCastException when it returns
		// something other than a Double, yields NaN rather than propagating.
		try {
			return ((Double)converter.invoke(value)).doubleValue();
		}
		catch (final Exception e) {
			return Double.NaN;
		}
	}

	public final ValueCalculator getDescriptor() {
		return new RangeSummer();
	}
}
