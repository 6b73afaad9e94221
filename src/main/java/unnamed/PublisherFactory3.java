package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;

import portal.publishers.ConditionOperator;
import portal.publishers.ConditionalPublishers;
import portal.publishers.ConstantPublisher;
import portal.publishers.DecimalShifter;
import portal.publishers.JoinedTables;
import portal.publishers.MappedTable;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.TableChooser;
import portal.publishers.TributaryLookup;
import portal.publishers.ValuePublisher;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;

public final class PublisherFactory3
{
	static final BigDecimal TWO = new BigDecimal("2");

	public static final ValuePublisher TOLERANCE = new ConstantPublisher(new Decimal(new BigDecimal("0.001")), (byte) 0);

	/**
	 * The product node depends on the scalar and both operand values, so it republishes when any
	 * of them changes.
	 */
	public static ValuePublisher buildTriple(final Scope scope)
	{
		final ValuePublisher left = getScalarValue(scope);
		final ValuePublisher middle = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionA);
		final ValuePublisher right = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionB);
		return new OperationNode(new ProductOperation(left, middle, right), left, middle, right);
	}

	public static ValuePublisher getScalarValue(final Scope scope)
	{
		return CapabilityPublishers.getScalar(scope, new BuilderFactory());
	}

	public static ValuePublisher getChannelState(final Scope scope)
	{
		// Channel state takes the selector value when category six applies and the
		// equality-converted value otherwise.
		final PublishedEncodedScalar activeChannelPublisher = new PublishedEncodedScalar(scope.scalarAll(ObjectDefinitions.valueDefinition), new EQBooleanConverter());
		final ValuePublisher selcetedChannelPublisher = scope.scalarAll(ObjectDefinitions.selectorDefinition);
		final CategoryCounts ccs = new CategoryCounts(scope);
		return ConditionalPublishers.conditional(ccs.categorySix(), selcetedChannelPublisher, activeChannelPublisher);
	}

	/**
	 * Same inputs as buildTriple, combined by ConditionalOperation instead of ProductOperation.
	 */
	public static ValuePublisher buildDerivedTriple(final Scope scope)
	{
		final ValuePublisher left = getScalarValue(scope);
		final ValuePublisher middle = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionA);
		final ValuePublisher right = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionB);
		return new OperationNode(new ConditionalOperation(left, middle, right), left, middle, right);
	}

	static ValuePublisher getMergedCapabilities(final Scope scope)
	{
		return CapabilityPublishers.mergeCapablityMaps(scope, new ExprBuilder(), new RangeJoiner());
	}

	/**
	 * Category six forces both delays to zero and the action button to true; the whole summary
	 * publishes an empty map unless the enclosing scope's condition matches.
	 */
	public static ValuePublisher buildSummary(final Scope scope)
	{
		final CategoryCounts ccs = new CategoryCounts(scope);
		final ValuePublisher pbo = ccs.categorySix();
		final TributaryLookup publishers = getMappedTrigger(scope);
		final ValuePublisher tca = ccs.categoryEleven();
		final MappedTable trigTable = TableChooser.putTable(tca, getMappedSource(scope));
		// The delay publishers are passed to TributaryCalculator in B, A order.
		final ValuePublisher delayA = ConditionalPublishers.conditional(pbo, ConstantPublisher.ZERO, scope.scalarAll(ObjectDefinitions.delayDefinitionA));
		final ValuePublisher delayB = ConditionalPublishers.conditional(pbo, ConstantPublisher.ZERO, scope.scalarAll(ObjectDefinitions.delayDefinitionB));
		final ValuePublisher actButton = ConditionalPublishers.conditional(pbo, ConstantPublisher.TRUE, scope.scalarAll(ObjectDefinitions.valueDefinition));
		final ValuePublisher triple1 = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionA);
		final ValuePublisher triple2 = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionB);
		final ValuePublisher exclist = OperandSet.createOperand(scope);
		final ValuePublisher enablist = OperandSet.create(scope, true);
		final ValuePublisher exclifg = OperandSet.createWithFlag(scope, true);
		final TributaryCalculator tribFact = new TributaryCalculator(trigTable, pbo, publishers, delayB, delayA, actButton, triple1, triple2, exclist, enablist, exclifg);
		final PublisherWrapper cpbo = new PublisherWrapper(tribFact);
		final ValuePublisher condMatcher = ConditionOperator.create(scope.enclosing());
		return ConditionalPublishers.ifElse(condMatcher, cpbo, new HashMap());
	}

	public static TributaryLookup getMappedSource(final Scope ect)
	{
		// Keeps rows that pass ZeroCheckFilter, with both exclusion columns.
		return ect.filteredTable(new ZeroCheckFilter(), new ObjectDef[] { ObjectDefinitions.exclusionDefinitionA, ObjectDefinitions.exclusionDefinitionB });
	}

	public static TributaryLookup getMappedTrigger(final Scope eca)
	{
		// Keeps rows whose state A value passes ZeroValueFilter, with all three state columns.
		return eca.filteredTable(new ZeroValueFilter(ObjectDefinitions.stateDefinitionA), new ObjectDef[] { ObjectDefinitions.stateDefinitionA, ObjectDefinitions.stateDefinitionB, ObjectDefinitions.stateDefinitionC });
	}

	private static ValuePublisher getCapabilityValue(final Scope scope, final ObjectDef oid)
	{
		final ValuePublisher ntpbo = scope.values().fetch(oid);
		return new OperationNode(new ConversionOperation(ntpbo), ntpbo);
	}

	public static ValuePublisher getEnabledScalar(final Scope scope)
	{
		return getCapabilityScalar(scope, true);
	}

	public static ValuePublisher getDisabledScalar(final Scope scope)
	{
		return getCapabilityScalar(scope, false);
	}

	/**
	 * The join combiner always gets the opposite of the builder flag.
	 */
	private static ValuePublisher getCapabilityScalar(final Scope scope, final boolean y)
	{
		return CapabilityPublishers.getCapablityScalar(scope, new FlagBuilder(y), new JoinCombiner(!y));
	}

	private static ValuePublisher getMergedMaps(final Scope scope)
	{
		return CapabilityPublishers.mergeCapablityMaps(scope, new PublisherSourceImpl(), new ListIntersection());
	}

	public static ValuePublisher getCombinedStream(final Scope scope)
	{
		final ValuePublisher field = getMergedCapabilities(scope);
		final ValuePublisher methodName = getMergedMaps(scope);
		// Publishes the key-set intersection of the two merged capability maps.
		return PublisherOps.liftCurrent(new OperationNode(new KeySetIntersection(field, methodName), field, methodName));
	}

	public static ValuePublisher getSmoothedCombined(final Scope scope)
	{
		final ValuePublisher combind1 = getCombinedStream(scope);
		// Repeats the combined stream with a count of 2.
		return PublisherOps.repeat(combind1, 2);
	}

	public static ValuePublisher getDelayedSignalA(final Scope ect)
	{
		final ValuePublisher parameter = ect.values().fetch(ObjectDefinitions.rfConfigFreqTx);
		// Shifts the configured frequency by three decimal places; the three frequency getters
		// differ only in the object fetched.
		return DecimalShifter.shiftDecimal(parameter, 3);
	}

	public static ValuePublisher getDelayedSignalB(final Scope ect)
	{
		final ValuePublisher parameter = ect.values().fetch(ObjectDefinitions.rfConfigFreqMid);
		return DecimalShifter.shiftDecimal(parameter, 3);
	}

	public static ValuePublisher getDelayedSignalC(final Scope ect)
	{
		final ValuePublisher parameter = ect.values().fetch(ObjectDefinitions.rfConfigFreqRx);
		return DecimalShifter.shiftDecimal(parameter, 3);
	}

	public static ValuePublisher buildCompositeOutput(final Scope scope)
	{
		final ValuePublisher derivedTriples = buildDerivedTriple(scope);
		final ValuePublisher valueTriples = buildTriple(scope);
		final ValuePublisher lowerLimit = getMergedMaps(scope);
		final ValuePublisher upperLimit = getScalarValue(scope);
		// The filter depends on all four inputs, so it reruns when any of them changes.
		return OperationNode.of(new RangeFilter(lowerLimit, upperLimit, derivedTriples, valueTriples), derivedTriples, valueTriples, lowerLimit, upperLimit);
	}

	public static ValuePublisher getScalarDefault(final Scope scope)
	{
		return CapabilityPublishers.getScalar(scope, new ZoneFactoryOne());
	}

	/**
	 * Negative polarity returns the second value negated; any other polarity returns the first
	 * unchanged. A null polarity is rejected before the comparison.
	 */
	static Decimal selectNegatingSecond(final Polarity polarity, final Decimal first, final Decimal second)
	{
		Checks.checkNotNull(polarity);
		if (polarity == Polarity.NEGATIVE)
		{
			return second.negate();
		}

		return first;
	}

	/**
	 * Mirror of selectNegatingSecond: negative gives the first negated, otherwise the second
	 * unchanged.
	 */
	static Decimal selectNegatingFirst(final Polarity polarity, final Decimal first, final Decimal second)
	{
		Checks.checkNotNull(polarity);
		if (polarity == Polarity.NEGATIVE)
		{
			return first.negate();
		}

		return second;
	}

	static ValuePublisher buildCapabilityCheck(final Scope scope, final boolean flag)
	{
		final ValuePublisher merged = PublisherMerge.merge(getScalarValue(scope), getMergedCapabilities(scope), MergeStrategies.DEFAULT);
		final ValuePublisher flagValue = scope.scalarAll(ObjectDefinitions.flagDefinition);
		final OperationNode flagNode = new OperationNode(new FlagOperation(flagValue), flagValue);
		return OperationNode.of(new CapabilityCheckOperation(flagNode, flag, merged), merged, flagNode);
	}

	static ValuePublisher buildStateSelection(final Scope scope)
	{
		// Category six selects the joined state D and status tables; otherwise status is derived
		// from the scalar.
		final JoinedTables joined = new JoinedTables(scope.filteredTable(new ZeroValueFilter(ObjectDefinitions.stateDefinitionD), new ObjectDef[] { ObjectDefinitions.stateDefinitionD }), scope.table(new ObjectDef[] { ObjectDefinitions.statusDefinition }));
		final OperationNode joinedNode = new OperationNode(new JoinedStateOperation(joined), joined);
		final ValuePublisher scalar = getScalarValue(scope);
		final TributaryLookup statusTable = scope.table(new ObjectDef[] { ObjectDefinitions.statusDefinition });
		final OperationNode scalarNode = new OperationNode(new ScalarStateOperation(statusTable, scalar), scalar, statusTable);
		return ConditionalPublishers.conditional(new CategoryCounts(scope).categorySix(), joinedNode, scalarNode);
	}

	static ValuePublisher buildOptionalScalar(final Scope scope)
	{
		// Falls back to the default constant unless the other category applies.
		return ConditionalPublishers.conditional(new CategoryCounts(scope).otherCategory(), scope.scalarAll(ObjectDefinitions.optionDefinition), ConstantPublisher.DEFAULT_VALUE);
	}
}
