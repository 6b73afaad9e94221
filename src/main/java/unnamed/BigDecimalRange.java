/*
 * Immutable pair of BigDecimal bounds that can be intersected, narrowed and formatted in several
 * display styles. The static helpers wrap a min or max operator over a value cell in an operation
 * node.
 */
package unnamed;

import java.math.BigDecimal;

public final class BigDecimalRange
	implements Expression2, DescribedNode
{
	final BigDecimal _min;
	final BigDecimal _max;

	public BigDecimalRange(BigDecimal min, BigDecimal max)
	{
		_min = min;
		_max = max;
	}
	
	/**
	 * For example, [0, 10] joined with [5, 20] gives [5, 10], and both inputs stay unchanged.
	 */
	public BigDecimalRange join(BigDecimalRange other)
	{
		// the join is the intersection of both ranges
		return new BigDecimalRange(
			_min.max(other._min),
			_max.min(other._max));
	}

	/**
	 * Delegates to Object.equals, so two ranges are equal only when they are the same instance.
	 */
	public boolean equals(Object other)
	{
		return super.equals(other);
	}

	public BigDecimal getMin()
	{
		return _min;
	}

	public BigDecimal getMax()
	{
		return _max;
	}

	/**
	 * Moves both bounds inward by the padding, so [0, 10] narrowed by 2 gives [2, 8].
	 */
	public BigDecimalRange narrow(BigDecimal padding)
	{
		return new BigDecimalRange(
			_min.add(padding),
			_max.subtract(padding));
	}

	public String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("[")
			.append(_min)
			.append(Messages.rangeSeparator.format(new String[]{}))
			.append(" ")
			.append(_max)
			.append("]");
		return result.toString();
	}

	public static portal.publishers.ValueCell createMax(portal.publishers.ValueCell model)
	{
		return new portal.publishers.OperationNode(
			new MaxValueOperator(model),
			model);
	}
	
	public static portal.publishers.ValueCell createMin(portal.publishers.ValueCell model)
	{
		return new portal.publishers.OperationNode(
			new MinValueOperator(model),
			model);
	}

    public Object[] getChildren()
    {
        return ReflectionUtils.getFieldValues(this);
	}

	public String getDescription()
	{
		return "("+_min+","+_max+")";
	}

	public String getDisplayString()
	{
		// Gives the same text as toString but without the square brackets.
		return _min + Messages.rangeSeparator.format(new String[]{}) + " " + _max;
	}
	
	public String get2LineDisplayString()
	{
		return _min + " to\n" + _max;
	}
}
