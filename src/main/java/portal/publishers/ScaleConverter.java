package portal.publishers;

import unnamed.Decimal;

/**
 * Scaling of a value by a constant factor.
 */
public final class ScaleConverter implements ValueConverter {
	private Decimal factor;

	/**
	 * Creates a new scaling converter by using the given <code>scalingFactor</code>.
	 */
	public ScaleConverter(double scalingFactor) {
		this.factor = new Decimal(scalingFactor);
	}

	/**
	 * @see portal.publishers.ValueConverter#convert(java.lang.Object)
	 */
	public final Object convert(Object input) {
		// E.g. factor 0.1 turns 250 into 25.
		return ((Decimal) input).multiply(factor);
	}

	/**
	 * Reverses the scaling, truncating the result to an integer.
	 */
	public final Object invoke(Object input) {
		Decimal value = (Decimal) input;

		// Truncates toward zero, e.g. 25.7 / 0.1 gives 257 and 2.59 / 0.1 gives 25.
		return new Decimal(value.divide(factor).intValue());
	}
}
