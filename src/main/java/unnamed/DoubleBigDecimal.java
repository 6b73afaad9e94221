/*
 * Represents infinities and NaN, which BigDecimal cannot hold, as BigDecimal instances backed by a
 * Double. The inherited value is zero, while sign, conversions, comparison, hash and text come
 * from the Double. Arithmetic results pass through toBigDecimal, so a finite result comes back as
 * a plain BigDecimal and an infinite or NaN result stays in this class. Scale methods use the zero
 * inherited value, and conversion to BigInteger throws.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Subclass of BigDecimal which uses a normal Double for infinity and NaN */
public final class DoubleBigDecimal extends BigDecimal {
	public static final BigDecimal POSITIVE_INFINITY = new DoubleBigDecimal(
		Double.POSITIVE_INFINITY);

	public static final BigDecimal NEGATIVE_INFINITY = new DoubleBigDecimal(
		Double.NEGATIVE_INFINITY);

	public static final BigDecimal NAN = new DoubleBigDecimal(Double.NaN);
	private final Double value;

	private DoubleBigDecimal(double value) {
		// The inherited value is zero; the assertion limits instances to infinite or NaN values.
		super(0.0);
		this.value = new Double(value);
		assert Double.isInfinite(value) || Double.isNaN(value);
	}

	public final double doubleValue() {
		return this.value.doubleValue();
	}

	public final float floatValue() {
		return this.value.floatValue();
	}

	public final int hashCode() {
		return this.value.hashCode();
	}

	public final int intValue() {
		return this.value.intValue();
	}

	public final int scale() {
		return super.scale();
	}

	public final int signum() {
		// NaN has sign 0, negative infinity -1 and positive infinity 1.
		if (this.value.isNaN()) {
			return 0;
		}
		if (value < 0) {
			return -1;
		}
		return 1;
	}

	public final long longValue() {
		return this.value.longValue();
	}

	public final boolean equals(Object obj) {
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}
		DoubleBigDecimal that = (DoubleBigDecimal)obj;
		if (value.doubleValue() == that.doubleValue()) {
			return true;
		}
		return false;
	}

	public final String toString() {
		return this.value.toString();
	}

	public final BigDecimal abs() {
		return new DoubleBigDecimal(Math.abs(value.doubleValue()));
	}

	public final BigDecimal negate() {
		return new DoubleBigDecimal(-value.doubleValue());
	}

	/**
	 * Moving the decimal point leaves infinity or NaN as it is.
	 */
	public final BigDecimal movePointLeft(int n) {
		return this;
	}

	public final BigDecimal movePointRight(int n) {
		return this;
	}

	public final BigDecimal setScale(int scale) {
		return super.setScale(scale);
	}

	public final BigDecimal setScale(int scale, int roundingMode) {
		return super.setScale(scale, roundingMode);
	}

	/**
	 * Double.compareTo orders NaN above positive infinity and treats NaN as equal to itself.
	 */
	public final int compareTo(BigDecimal decimal) {
		if (decimal instanceof DoubleBigDecimal) {
			return value.compareTo(((DoubleBigDecimal) decimal).value);
		}
		return value.compareTo(new Double(decimal.doubleValue()));
	}

	public final BigInteger toBigInteger() {
		throw new IllegalArgumentException("cannot convert big integer");
	}

	public final BigInteger unscaledValue() {
		throw new IllegalArgumentException("cannot convert big integer");
	}

	/**
	 * Only another instance of this class is added, for example positive plus negative infinity
	 * gives NaN; with an ordinary BigDecimal this value is returned as it is.
	 */
	public final BigDecimal add(BigDecimal decimal) {
		if (decimal instanceof DoubleBigDecimal) {
			DoubleBigDecimal that = (DoubleBigDecimal) decimal;
			return new DoubleBigDecimal(that.value + this.value);
		}
		return this;
	}

	public final BigDecimal max(BigDecimal decimal) {
		// Compared as doubles; Math.max returns NaN if either side is NaN, and a finite winner
		// comes back as a plain BigDecimal.
		return toBigDecimal(Math.max(decimal.doubleValue(), value.doubleValue()));
	}

	public final BigDecimal min(BigDecimal decimal) {
		return toBigDecimal(Math.min(decimal.doubleValue(), value.doubleValue()));
	}

	public final BigDecimal multiply(BigDecimal decimal) {
		// For example, positive infinity times -2 gives negative infinity, which stays in this
		// class.
		return toBigDecimal(decimal.doubleValue() * value.doubleValue());
	}

	public final BigDecimal subtract(BigDecimal decimal) {
		return toBigDecimal(value.doubleValue() - decimal.doubleValue());
	}

	/**
	 * For example, positive infinity divided by 4 stays positive infinity.
	 */
	public final BigDecimal divide(BigDecimal decimal, int scale) {
		return toBigDecimal(value.doubleValue() / decimal.doubleValue());
	}

	public final BigDecimal divide(BigDecimal value, int scale, int roundingMode) {
		return toBigDecimal(this.value.doubleValue() / value.doubleValue());
	}

	public final byte byteValue() {
		return this.value.byteValue();
	}

	public final short shortValue() {
		return this.value.shortValue();
	}

	/**
	 * new BigDecimal(double) keeps the exact binary value, so 0.1 becomes a long decimal
	 * expansion.
	 */
	private static BigDecimal toBigDecimal(double val) {
		if (Double.isNaN(val) || Double.isInfinite(val)) {
			return new DoubleBigDecimal(val);
		}
		return new BigDecimal(val);
	}
}
