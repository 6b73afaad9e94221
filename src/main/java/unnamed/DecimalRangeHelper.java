/*
 * Builds value publishers for a scope's numeric range capability. buildPublisher makes three
 * candidates: a primary row mapping, a secondary row mapping, and a node built from the upper,
 * lower and mode limit scalars. It then picks one by the scope's feature flags. combinePublishers
 * wraps a table and up to two sources in an OperationNode that lists them as inputs.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import portal.publishers.Choice;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.Attributes;

public final class DecimalRangeHelper
{
	/**
	 * Hands the scope to CachingDatabase.mergeCapablityMaps with a new ReversibleOperandFactory
	 * carrying the fault flag and a new RangeIntersector on every call.
	 */
	public static ValueCell mergeCapabilityPublisher(
		final Scope scope,
		final boolean fault)
	{
		return CachingDatabase.mergeCapablityMaps(
			scope,
			new ReversibleOperandFactory(fault),
			new RangeIntersector());
	}

	/**
	 * Fallbacks used by toDecimalOrDefault: -25.0 when a lower value cannot be read, 35.0 for an
	 * upper one.
	 */
	private static BigDecimal lowerBound = new BigDecimal("-25.0");
	private static BigDecimal upperBound = new BigDecimal("35.0");

	/**
	 * Reads the number as tenths; falls back to the lower or upper bound if
	 * that fails.
	 */
	static BigDecimal toDecimalOrDefault(final Decimal number, final boolean lower)
	{
		try
		{
			// Scale 1 makes the integer count tenths, so an intValue of 123 gives 12.3; a null
			// number throws here and returns the fallback from the catch.
			return new BigDecimal(BigInteger.valueOf(number.intValue()), 1);
		}
		catch (final Exception e)
		{
			return lower ? lowerBound : upperBound;
		}
	}

	static ValueCell combinePublishers(
		final Table table,
		final ValueCell publisher1,
		final MapUpdater combiningFunction,
		final ValueCell publisher2)
	{
		// publisher2 may be null, as for the secondary mapping below, so the input array is passed
		// through CollectionUtils.filterNonNull.
		return OperationNode.of(
			new MapBuildOperation(table, combiningFunction, publisher1, publisher2),
			(Stateful[]) CollectionUtils.filterNonNull(new Stateful[] { table, publisher1, publisher2 }));
	}

	static ValueCell buildPublisher(
		final Scope scope,
		final boolean fault)
	{
		ScopeFeatures features = new ScopeFeatures(scope);
		// With fault set, the scope's selected value seeds the primary mapping; otherwise it
		// starts from ConstantBinding.NONE.
		ValueCell base = fault ? ScopeValues.selected(scope) : ConstantBinding.NONE;

		RowValueBuilder primaryMapping = new RowValueBuilder(Attributes.PRIMARY_KEY, Attributes.PRIMARY_VALUE,
			Attributes.PRIMARY_TABLE, Attributes.PRIMARY_DEFAULT);
		ValueCell primary = combinePublishers(primaryMapping.createRows(scope), base, primaryMapping,
			ScopeValues.fallback(scope));

		RowValueBuilder secondaryMapping = new RowValueBuilder(Attributes.SECONDARY_KEY, Attributes.SECONDARY_VALUE,
			Attributes.SECONDARY_TABLE, null);
		ValueCell secondary = combinePublishers(secondaryMapping.createRows(scope), ConstantBinding.NONE,
			secondaryMapping, null);

		ValueCell upperLimit = scope.scalar(Attributes.UPPER_LIMIT);
		ValueCell lowerLimit = scope.scalar(Attributes.LOWER_LIMIT);
		ValueCell limitMode = scope.scalar(Attributes.LIMIT_MODE);
		ValueCell limits = OperationNode.of(new FeatureMapBuilder(limitMode, upperLimit, lowerLimit),
			upperLimit, lowerLimit, limitMode);

		// primary if supported, else secondary if supported, else the limits
		ValueCell secondaryOrLimits = Choice.select(features.hasSecondary(), secondary, limits);
		return Choice.select(features.hasPrimary(), primary, secondaryOrLimits);
	}
}
