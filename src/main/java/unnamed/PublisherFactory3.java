/*
 * Builds value cells for a Scope by reading its scalars and tables, either directly or through
 * CachingDatabase, and combining them. Derived values are OperationNode instances, each given an
 * operation together with the cells it reads. ConditionalPublishers switches between alternatives
 * on category cells from CategoryCounts. Small readers such as getScalarValue, getCapabilityValue,
 * getMergedCapabilities and getMergedMaps feed the larger builders, and each call constructs fresh
 * operation objects.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;

import portal.publishers.ConditionOperator;
import portal.publishers.ConditionalPublishers;
import portal.publishers.ConstantPublisher;
import portal.publishers.Operations;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.TableChooser;
import portal.publishers.ExtendedRows;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;

public final class PublisherFactory3
{
	static final BigDecimal TWO = new BigDecimal("2");

	/**
	 * A shared constant cell holding the decimal 0.001.
	 */
	public static final ValueCell TOLERANCE = new ConstantPublisher(new Decimal(new BigDecimal("0.001")), (byte) 0);

	/**
	 * Reads the scalar value and the A and B operands from the radio scope; buildDerivedTriple
	 * takes the same three inputs and differs only in using ConditionalOperation.
	 */
	public static ValueCell buildTriple(final Scope scope)
	{
		final ValueCell left = getScalarValue(scope);
		final ValueCell middle = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionA);
		final ValueCell right = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionB);
		// The cells given to the operation are listed again as the node's inputs, so keep the two
		// lists matching when adding an input.
		return new OperationNode(new ProductOperation(left, middle, right), left, middle, right);
	}

	public static ValueCell getScalarValue(final Scope scope)
	{
		return CachingDatabase.getScalar(scope, new FieldBinder());
	}

	public static ValueCell getChannelState(final Scope scope)
	{
		// categorySix chooses between the selector scalar and the value scalar passed through
		// EQBooleanConverter.
		final PublishedEncodedScalar activeChannelPublisher = new PublishedEncodedScalar(scope.scalarAll(ObjectDefinitions.valueDefinition), new EQBooleanConverter());
		final ValueCell selcetedChannelPublisher = scope.scalarAll(ObjectDefinitions.selectorDefinition);
		final CategoryCounts ccs = new CategoryCounts(scope);
		return ConditionalPublishers.conditional(ccs.categorySix(), selcetedChannelPublisher, activeChannelPublisher);
	}

	public static ValueCell buildDerivedTriple(final Scope scope)
	{
		final ValueCell left = getScalarValue(scope);
		final ValueCell middle = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionA);
		final ValueCell right = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionB);
		return new OperationNode(new ConditionalOperation(left, middle, right), left, middle, right);
	}

	static ValueCell getMergedCapabilities(final Scope scope)
	{
		return CachingDatabase.mergeCapablityMaps(scope, new ExprBuilder(), new RangeJoiner());
	}

	public static ValueCell buildSummary(final Scope scope)
	{
		final CategoryCounts ccs = new CategoryCounts(scope);
		final ValueCell pbo = ccs.categorySix();
		final ExtendedRows publishers = getMappedTrigger(scope);
		final ValueCell tca = ccs.categoryEleven();
		// The trigger table comes from TableChooser, fed by categoryEleven and the filtered
		// exclusion rows.
		final Table trigTable = TableChooser.create(tca, getMappedSource(scope));
		// categorySix picks between constants (ZERO for both delays, TRUE for the button) and the
		// scope's own scalars; note that delayB is passed to TributaryCalculator before delayA.
		final ValueCell delayA = ConditionalPublishers.conditional(pbo, ConstantPublisher.ZERO, scope.scalarAll(ObjectDefinitions.delayDefinitionA));
		final ValueCell delayB = ConditionalPublishers.conditional(pbo, ConstantPublisher.ZERO, scope.scalarAll(ObjectDefinitions.delayDefinitionB));
		final ValueCell actButton = ConditionalPublishers.conditional(pbo, ConstantPublisher.TRUE, scope.scalarAll(ObjectDefinitions.valueDefinition));
		final ValueCell triple1 = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionA);
		final ValueCell triple2 = getCapabilityValue(scope, ObjectDefinitions.operandDefinitionB);
		final ValueCell exclist = OperandSet.createOperand(scope);
		final OperandSet enablist = OperandSet.create(scope, true);
		final OperandSet exclifg = OperandSet.createWithFlag(scope, true);
		final TributaryCalculator tribFact = new TributaryCalculator(trigTable, pbo, publishers, delayB, delayA, actButton, triple1, triple2, exclist, enablist, exclifg);
		final PublisherWrapper cpbo = new PublisherWrapper(tribFact);
		final ValueCell condMatcher = ConditionOperator.create(scope.enclosing());
		// The alternative to the wrapped calculator is an empty HashMap.
		return ConditionalPublishers.ifElse(condMatcher, cpbo, new HashMap());
	}

	/**
	 * Keeps rows that pass ZeroCheckFilter over the two exclusion columns; getMappedTrigger
	 * likewise filters the three state columns with a ZeroValueFilter keyed on state A.
	 */
	public static ExtendedRows getMappedSource(final Scope ect)
	{
		return ect.filteredTable(new ZeroCheckFilter(), new ObjectDef[] { ObjectDefinitions.exclusionDefinitionA, ObjectDefinitions.exclusionDefinitionB });
	}

	public static ExtendedRows getMappedTrigger(final Scope eca)
	{
		return eca.filteredTable(new ZeroValueFilter(ObjectDefinitions.stateDefinitionA), new ObjectDef[] { ObjectDefinitions.stateDefinitionA, ObjectDefinitions.stateDefinitionB, ObjectDefinitions.stateDefinitionC });
	}

	/**
	 * Reads from scope.forRadio(), not from the scope itself, and converts the scalar through
	 * ConversionOperation.
	 */
	private static ValueCell getCapabilityValue(final Scope scope, final ObjectDef oid)
	{
		final ValueCell ntpbo = scope.forRadio().scalar(oid);
		return new OperationNode(new ConversionOperation(ntpbo), ntpbo);
	}

	public static ValueCell getEnabledScalar(final Scope scope)
	{
		return getCapabilityScalar(scope, true);
	}

	public static ValueCell getDisabledScalar(final Scope scope)
	{
		return getCapabilityScalar(scope, false);
	}

	/**
	 * The flag goes to FlagBuilder as is and to JoinCombiner inverted: the enabled scalar uses
	 * FlagBuilder(true) with JoinCombiner(false), and the disabled one the reverse.
	 */
	private static ValueCell getCapabilityScalar(final Scope scope, final boolean y)
	{
		return CachingDatabase.getCapablityScalar(scope, new FlagBuilder(y), new JoinCombiner(!y));
	}

	/**
	 * Uses the same CachingDatabase merge as getMergedCapabilities, but with ProviderAdapter and
	 * ListIntersection in place of ExprBuilder and RangeJoiner.
	 */
	private static ValueCell getMergedMaps(final Scope scope)
	{
		return CachingDatabase.mergeCapablityMaps(scope, new ProviderAdapter(), new ListIntersection());
	}

	public static ValueCell getCombinedStream(final Scope scope)
	{
		final ValueCell field = getMergedCapabilities(scope);
		final ValueCell methodName = getMergedMaps(scope);
		// The key-set intersection of the two merged maps, wrapped by PublisherOps.liftCurrent.
		return PublisherOps.liftCurrent(new OperationNode(new KeySetIntersection(field, methodName), field, methodName));
	}

	public static ValueCell getSmoothedCombined(final Scope scope)
	{
		final ValueCell combind1 = getCombinedStream(scope);
		return PublisherOps.repeat(combind1, 2);
	}

	/**
	 * The three getDelayedSignal methods differ only in which radio frequency scalar they read
	 * (transmit, mid or receive); each applies the same decimal shift of 3.
	 */
	public static ValueCell getDelayedSignalA(final Scope ect)
	{
		final ValueCell parameter = ect.forRadio().scalar(ObjectDefinitions.rfConfigFreqTx);
		return Operations.shiftDecimal(parameter, 3);
	}

	public static ValueCell getDelayedSignalB(final Scope ect)
	{
		final ValueCell parameter = ect.forRadio().scalar(ObjectDefinitions.rfConfigFreqMid);
		return Operations.shiftDecimal(parameter, 3);
	}

	public static ValueCell getDelayedSignalC(final Scope ect)
	{
		final ValueCell parameter = ect.forRadio().scalar(ObjectDefinitions.rfConfigFreqRx);
		return Operations.shiftDecimal(parameter, 3);
	}

	public static ValueCell buildCompositeOutput(final Scope scope)
	{
		final ValueCell derivedTriples = buildDerivedTriple(scope);
		final ValueCell valueTriples = buildTriple(scope);
		final ValueCell lowerLimit = getMergedMaps(scope);
		final ValueCell upperLimit = getScalarValue(scope);
		// The node lists its inputs in a different order from the RangeFilter arguments, which
		// take the merged maps and the scalar value first.
		return OperationNode.of(new RangeFilter(lowerLimit, upperLimit, derivedTriples, valueTriples), derivedTriples, valueTriples, lowerLimit, upperLimit);
	}

	public static ValueCell getScalarDefault(final Scope scope)
	{
		return CachingDatabase.getScalar(scope, new ZoneFactoryOne());
	}

	/**
	 * The high band, whose range mirrors downward, returns the second value negated; any other band
	 * returns the first
	 * unchanged. A null polarity is rejected before the comparison.
	 */
	static Decimal scaledTerm(final FrequencyBandType polarity, final Decimal first, final Decimal second)
	{
		Checks.requireNonNull(polarity);
		// E.g. the high band with first 5 and second 7 returns -7; any other band returns 5.
		if (polarity == FrequencyBandType.HIGH_BAND)
		{
			return second.negate();
		}

		return first;
	}

	/**
	 * Mirror of scaledTerm: the high band gives the first negated, otherwise the second
	 * unchanged.
	 */
	static Decimal scaledTermAlt(final FrequencyBandType polarity, final Decimal first, final Decimal second)
	{
		Checks.requireNonNull(polarity);
		// E.g. the high band with first 5 and second 7 returns -5; any other band returns 7.
		if (polarity == FrequencyBandType.HIGH_BAND)
		{
			return first.negate();
		}

		return second;
	}

	static ValueCell buildCapabilityCheck(final Scope scope, final boolean flag)
	{
		final ValueCell band = getScalarValue(scope);
		final ValueCell ranges = getMergedCapabilities(scope);
		// The band's range pair from the merged capability map; no entry gives null.
		final ValueCell merged = OperationNode.of(new MapGetOperation(ranges, null, band), ranges, band);
		final ValueCell flagValue = scope.scalarAll(ObjectDefinitions.flagDefinition);
		final OperationNode flagNode = new OperationNode(new FlagOperation(flagValue), flagValue);
		// The boolean flag is fixed when the check is built, so only the merged pair and the flag
		// node are node inputs.
		return OperationNode.of(new CapabilityCheckOperation(flagNode, flag, merged), merged, flagNode);
	}

	static ValueCell buildStateSelection(final Scope scope)
	{
		// Rows of state D that pass its ZeroValueFilter, intersected with the full status table.
		final Table joined = TableJoiner.intersect(scope.filteredTable(new ZeroValueFilter(ObjectDefinitions.stateDefinitionD), new ObjectDef[] { ObjectDefinitions.stateDefinitionD }), scope.tableAll(new ObjectDef[] { ObjectDefinitions.statusDefinition }));
		final OperationNode joinedNode = new OperationNode(new JoinedStateOperation(joined), joined);
		final ValueCell scalar = getScalarValue(scope);
		// A second status table is requested here rather than reusing the one passed to the
		// intersection.
		final ExtendedRows statusTable = scope.tableAll(new ObjectDef[] { ObjectDefinitions.statusDefinition });
		final OperationNode scalarNode = new OperationNode(new ScalarStateOperation(statusTable, scalar), scalar, statusTable);
		// categorySix chooses between the joined-table result and the scalar-based one.
		return ConditionalPublishers.conditional(new CategoryCounts(scope).categorySix(), joinedNode, scalarNode);
	}

	/**
	 * Delegates to buildOptionalScalar without change.
	 */
	static ValueCell optionalScalar(final Scope scope)
	{
		// The default scalar read through ZoneFactoryOne.
		return buildOptionalScalar(scope);
	}

	static ValueCell buildOptionalScalar(final Scope scope)
	{
		// otherCategory picks between the scope's option scalar and
		// ConstantPublisher.DEFAULT_VALUE.
		return ConditionalPublishers.conditional(new CategoryCounts(scope).otherCategory(), scope.scalarAll(ObjectDefinitions.optionDefinition), ConstantPublisher.DEFAULT_VALUE);
	}
}
