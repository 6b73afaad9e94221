/*
 * Holds a minimum and a maximum BigDecimal, with equality and hashing that ignore scale, so 2.0
 * and 2.00 match, and arithmetic that returns new ranges. The static getMin and getMax wrap a cell
 * in an OperationNode that pulls out one bound.
 */
package unnamed;

import java.math.BigDecimal;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class DecimalRange implements Expression2
{
	private final BigDecimal _min;


	private final BigDecimal _max;


	public DecimalRange(final BigDecimal min, final BigDecimal max)
	{
		super();
		_min = min;
		_max = max;
	}


	public DecimalRange(final DecimalRange r)
	{
		this(r._min, r._max);
	}


	/**
	 * @return Returns the min.
	 */
	public final BigDecimal getMin()
	{
		return _min;
	}


	/**
	 * @return Returns the max.
	 */
	public final BigDecimal getMax()
	{
		return _max;
	}


	public final boolean equals(final Object obj)
	{
		if (!(obj instanceof DecimalRange))
		{
			return false;
		}
		final DecimalRange other = (DecimalRange)obj;
		if (compareVal(getMin(), other.getMin()))
		{
			if (compareVal(getMax(), other.getMax()))
			{
				return true;
			}
		}
		return false;
	}


	private boolean compareVal(final BigDecimal v1, final BigDecimal v2)
	{
		// Nulls match only each other; other values compare with compareTo rather than equals, so
		// scale is ignored.
		if (v1 == null || v2 == null)
		{
			if (v1 == v2)
			{
				return true;
			}
			return false;
		}
		if (v1.compareTo(v2) == 0)
		{
			return true;
		}

		return false;
	}


	public final DecimalRange expandTo(final DecimalRange other)
	{
		// All four bounds must be non-null, since min and max are called on them; 1..5 with 3..8
		// gives 1..8.
		final BigDecimal min = getMin().min(other.getMin());
		final BigDecimal max = getMax().max(other.getMax());
		return new DecimalRange(min, max);
	}


	public final String toString()
	{
		return getMin() + Strings.RANGE_SEPARATOR.format(new String[0]) + " " + getMax();
	}


	public final DecimalRange subtract(final BigDecimal other)
	{
		return new DecimalRange(getMin().subtract(other), getMax().subtract(other));
	}


	public final DecimalRange subtractMax(final BigDecimal other)
	{
		return new DecimalRange(getMin(), getMax().subtract(other));
	}


	public final BigDecimal ensurePositive(final BigDecimal in)
	{
		if (in.signum() == -1)
		{
			// A negative input minus itself is zero at the input's scale, so -1.50 gives 0.00.
			return in.subtract(in);
		}

		return in;
	}


	public final int hashCode()
	{
		return 31 * hashVal(getMin()) + hashVal(getMax());
	}


	/**
	 * Hashes a value so that values equal under compareVal hash alike.
	 */
	private static int hashVal(final BigDecimal v)
	{
		if (v == null)
		{
			return 0;
		}
		// Every zero maps to ZERO's hash, and other values drop trailing zeros first, so 2.50 and
		// 2.5 hash alike, as equals needs.
		if (v.signum() == 0)
		{
			return BigDecimal.ZERO.hashCode();
		}
		return v.stripTrailingZeros().hashCode();
	}


	public static ValueCell getMin(final ValueCell in)
	{
		return new OperationNode(new RangeMinOperator(in), in);
	}


	public static ValueCell getMax(final ValueCell in)
	{
		return new OperationNode(new RangeMaxOperator(in), in);
	}
}
