/*
 * Builds a table that maps each ComparisonOperator ordinal to a fixed case number: lt 1, gt 2, lte
 * 3, gte 4, equal 5 and not_equal 6. Ordinals left unset hold 0.
 */
package unnamed;

final class OperatorSwitchMap
{
	static final int[] $SwitchMap$unnamed$ComparisonOperator = new int[ComparisonOperator.values().length];

	/**
	 * Each assignment has its own try block. A constant missing at run time raises
	 * NoSuchFieldError, which is ignored, so that slot stays 0 while the others are still filled.
	 */
	static
	{
		try
		{
			$SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.lt.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.gt.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.lte.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.gte.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.equal.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.not_equal.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
