/*
 * Wraps a BigDecimal as a Number, with infinities and NaN held as DoubleBigDecimal constants that
 * isValid treats as invalid. When arithmetic or comparison meets one of these, the call is made on
 * that value instead of the finite one, so its methods decide the result. Finite operands use
 * plain BigDecimal math. Equality and hashing follow numeric value rather than scale, and static
 * helpers give min, max, range checks, integer sequences and a truncating cell.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

 /**
 * An extension of java.lang.Number that represents a floating point
 * number in decimal notation.
 *
 */
public class Decimal
extends Number
implements Comparable {

	/**
	 * new BigDecimal(double) is exact for these whole values, so each constant has scale 0.
	 */
	public static final Decimal ZERO = new Decimal(0.0);
	public static final Decimal ONE = new Decimal(1.0);
	public static final Decimal TWO = new Decimal(2.0);
	public static final Decimal MAX_INT = new Decimal(Integer.MAX_VALUE);
	public static final Decimal NEG_1 = new Decimal(-1.0);

	private final BigDecimal _value;

	/**
	 * Constructor
	 */
	public Decimal(double argument) {
		if (argument == Double.POSITIVE_INFINITY) {
			_value = DoubleBigDecimal.POSITIVE_INFINITY;
		} else
		if (argument == Double.NEGATIVE_INFINITY) {
			_value = DoubleBigDecimal.NEGATIVE_INFINITY;
		} else
		if (Double.isNaN(argument)) {
			_value = DoubleBigDecimal.NAN;
		} else {
			// The exact binary value is kept: 0.1 becomes
			// 0.1000000000000000055511151231257827021181583404541015625, not 0.1.
			_value = new BigDecimal(argument);
		}
	}

	/**
	 * Constructor
	 */
	public Decimal(BigDecimal argument) {
		_value = argument;
	}

	/**
	 * @param s the string representation of this decimal number (e.g
	 * "1.234")
	 */
	public Decimal(String s) {
		// Throws NumberFormatException for text that BigDecimal cannot parse.
		_value = new BigDecimal(s);
	}

	public double doubleValue() {
		return _value.doubleValue();
	}
	public float floatValue() {
		return _value.floatValue();
	}
	public int intValue() {
		return _value.intValue();
	}
	public long longValue() {
		return _value.longValue();
	}

	public int compareTo(Object o) {
		Decimal other = (Decimal) o;
		// When the other side is special, the special value does the comparison and the sign is
		// flipped, so the order against infinities and NaN is decided there.
		if (other.isValid()) {
			return _value.compareTo(other._value);
		} else {
			return -(other._value.compareTo(_value));
		}
	}

	public Decimal add(Decimal augend) {
		if (augend.isValid()) {
			return new Decimal(_value.add(augend._value));
		} else {
			return new Decimal(augend._value.add(_value));
		}
	}

	private boolean isValid() {
		// false for the NAN case, POS_INF case, and NEG_INF case
		return !(_value instanceof DoubleBigDecimal);
	}

	// calculated in double precision
	public Decimal divide(Decimal divisor) {
		return new Decimal(_value.doubleValue() / divisor._value.doubleValue());
	}

	public Decimal divide(Decimal divisor, int ignore1, int rounding) {
		// The second argument is given to setScale with no rounding mode, which throws
		// ArithmeticException if digits would be lost; the third is the BigDecimal rounding mode.
		return new Decimal(bigDecimalValue().setScale(ignore1).
											 divide(divisor.bigDecimalValue(), rounding));
	}

	public Decimal divide(Decimal divisor, int scale) {
		// Truncates toward zero at the given scale: 7 divided by 2 at scale 0 gives 3.
		return new Decimal(bigDecimalValue().divide
											 (divisor.bigDecimalValue(), scale, BigDecimal.ROUND_DOWN));
	}

	public Decimal intDivide(Decimal divisor) {
		// Long division drops fractions first: 7.9 by 2 gives 3, and -7 by 2 gives -3. A divisor
		// whose long value is 0, such as 0.5, takes the floored path: floor(7)/floor(0.5) is 7/0,
		// which gives positive infinity.
		if (isValid() && divisor.isValid() && divisor.longValue() != 0) {
			// use integer math without any floating point
			return new Decimal(_value.longValue() / divisor._value.longValue());
		} else {
			// fall back to floored floating point division
			return new Decimal(Math.floor(Math.floor(_value.doubleValue()) /
																		Math.floor(divisor.doubleValue())));
		}
	}

	public Decimal multiply(Decimal d) {
		if (d.isValid()) {
			return new Decimal(_value.multiply(d._value));
		} else {
			return new Decimal(d._value.multiply(_value));
		}
	}

	public String toString() {
		return String.valueOf(_value);
	}

	public Decimal subtract(Decimal d) {
			// A null argument returns this unchanged.
			if (d == null)
					return this;
		if (d.isValid()) {
			return new Decimal(_value.subtract(d._value));
		} else {
			// Computes -d + this so that the special value's negate and add decide the result.
			return new Decimal(d._value.negate().add(_value));
		}
	}

	public boolean equals(Object d) {
		if (this == d) return true;
		if (d == null || getClass() != d.getClass()) return false;
		Decimal other = (Decimal) d;
		int z;
		// Equal by compareTo, so 2.0 and 2.00 are equal despite their different scales.
		if ((z=compareTo(other)) == 0)
			return true;
		else
			return false;
	}

	public int hashCode() {
		int result;
		// Finite values hash by numeric value, ignoring scale, so values equal by compareTo hash
		// alike.
		if (isValid()) {
			result = Double.valueOf(_value.doubleValue()).hashCode();
		} else {
			result = _value.hashCode();
		}
		return result;
	}

	/*
	* divides this decimal number by ten^(scale)
	*/
	public Decimal scale(Decimal scale) {

		if (isValid() && scale.isValid()) {
			// The integer part of this value gets, as its scale, what PowersOfTen.digitCount
			// returns for the argument, so it is divided by ten to that power; any fraction of
			// this value is dropped first.
			BigDecimal bd1 = new BigDecimal(_value.toBigInteger(),
																			PowersOfTen.digitCount(scale.longValue()));
			return new Decimal(bd1);
		} else {
			// punt and do it long-form
			return new Decimal(_value.doubleValue() /
												 Math.exp(Math.log(scale.doubleValue())));
		}
	}

	public BigDecimal bigDecimalValue() {
		return _value;
	}

	public static Decimal min(Decimal d1, Decimal d2) {
		// Ties return d2.
		return d1.compareTo(d2)<0 ? d1 : d2;
	}

	public static Decimal max(Decimal d1, Decimal d2){
		// Ties return d2.
		return d1.compareTo(d2)>0 ? d1 : d2;
	}

	public Decimal negate(){
		return new Decimal(_value.negate());
	}

	public static boolean inRange(Decimal d, Decimal min, Decimal max){
		// Both bounds are inclusive.
		if (d.compareTo(min)>=0 && d.compareTo(max)<=0)
			return true;
		else
			return false;
	}

	/*
	 * Consecutive values between both bounds, inclusive, in either direction.
	 */
	public static Decimal[] createArray(int startIndex, int length) {
			Decimal[] arr;
			// Example: (2, 4) gives 2, 3, 4; (4, 2) gives 4, 3, 2; equal arguments give a single
			// element.
			if (startIndex <= length) {
				arr = new Decimal[length-startIndex+1];
				for (int i=0; i < arr.length; i++)
					arr[i] = new Decimal(startIndex + i);
			} else {
				arr = new Decimal[startIndex-length+1];
				for (int i=0; i < arr.length; i++)
					arr[i] = new Decimal(startIndex - i);
			}
			return arr;
	}

	public static List createList(int startIndex, int length) {
			// Arrays.asList gives a fixed-size list backed by the array.
			return Arrays.asList(createArray(startIndex, length));
	}

	// truncate fractional precision
	public static ValueCell trunc(final ValueCell source) {
		return OperationNode.of(new LongCopyOperator(source), source);
	}
}
