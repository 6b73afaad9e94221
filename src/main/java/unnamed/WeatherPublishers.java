/*
 * Gathers static factories that build publisher cells for one Scope. Some cells are raw scalars
 * and tables read by object definition, and some are derived through operation nodes over other
 * cells. convertValue reads a finished map cell instead of building one. Most cells are read
 * through scope.scalarAll, but some reach scope.root() or scope.outer() instead. The larger
 * builders reuse the small ones, so buildLowBound, publishZeroed, lookupScalar and buildPublisher
 * feed several chains. OperationNode.of receives an operation plus the cells it reads. The
 * comparison builders draw most of their inputs from a ReportPresenter.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class WeatherPublishers {
	/**
	 * buildScope also uses this key as the single column of the root table.
	 */
	public static final syviza.definition.ObjectDef defaultKey = syviza.definition.MibDefinitions.DEFAULT_KEY;
	/**
	 * Runs from -25.0 to 35.0, held as BigDecimal values.
	 */
	public static final DecimalRange temperatureRange = new DecimalRange(new BigDecimal("-25.0"), new BigDecimal("35.0"));

	/** The SNR mute flag of the link, and the same flag as the far end reports it. */
	private static final syviza.definition.ObjectDef SNR_VALUE = ObjectDefinitions.getInstance().getObject("SNR_VALUE");
	private static final syviza.definition.ObjectDef SNR_REMOTE_VALUE = ObjectDefinitions.getInstance().getObject("SNR_REMOTE_VALUE");
	/** Whether the SNR mute flag may be set on this terminal. */
	private static final syviza.definition.ObjectDef SNR_ENABLED = ObjectDefinitions.getInstance().getObject("SNR_ENABLED");
	/** The noise mute flag of the link, and whether it may be set. */
	private static final syviza.definition.ObjectDef NOISE_VALUE = ObjectDefinitions.getInstance().getObject("NOISE_VALUE");
	private static final syviza.definition.ObjectDef NOISE_ENABLED = ObjectDefinitions.getInstance().getObject("NOISE_ENABLED");
	/** The link status pair shown on the SNR label: the current value and the minimum it is compared with. */
	private static final syviza.definition.ObjectDef LINK_STATUS_TEXT = ObjectDefinitions.getInstance().getObject("LINK_STATUS_TEXT");
	private static final syviza.definition.ObjectDef LINK_STATUS_DETAIL = ObjectDefinitions.getInstance().getObject("LINK_STATUS_DETAIL");

	/**
	 * The weather setting of one scope, the value kept alike on both members of a pair.
	 */
	public static portal.publishers.ValueCell cellFor(Scope scope) {
		return scope.scalarAll(defaultKey);
	}

	public static portal.publishers.ValueCell snrValue(Scope scope) {
		return scope.scalarAll(SNR_VALUE);
	}

	public static portal.publishers.ValueCell snrRemoteValue(Scope scope) {
		return scope.scalarAll(SNR_REMOTE_VALUE);
	}

	public static portal.publishers.ValueCell snrEnabled(Scope scope) {
		return scope.scalarAll(SNR_ENABLED);
	}

	public static portal.publishers.ValueCell noiseValue(Scope scope) {
		return scope.scalarAll(NOISE_VALUE);
	}

	public static portal.publishers.ValueCell noiseEnabled(Scope scope) {
		return scope.scalarAll(NOISE_ENABLED);
	}

	/**
	 * The row value shown by the link rows, read from the terminal.
	 */
	public static portal.publishers.ValueCell rowValue(Scope scope) {
		// Read at the root scope, not at the given one, unlike the link cells around it.
		return scope.root().scalarAll(syviza.definition.MibDefinitions.ROW_VALUE);
	}

	public static portal.publishers.ValueCell linkStatusText(Scope scope) {
		return scope.scalarAll(LINK_STATUS_TEXT);
	}

	public static portal.publishers.ValueCell linkStatusDetail(Scope scope) {
		return scope.scalarAll(LINK_STATUS_DETAIL);
	}

	public static portal.publishers.ValueCell publishPrimary(Scope scope) {
		// Read from the outer scope and passed through shiftDecimal with 1, as are the secondary
		// and tertiary values below.
		return portal.publishers.Operations.shiftDecimal(scope.outer().scalarAll(syviza.definition.MibDefinitions.PRIMARY_VALUE), 1);
	}

	public static portal.publishers.ValueCell publishSecondary(Scope scope) {
		return portal.publishers.Operations.shiftDecimal(scope.outer().scalarAll(syviza.definition.MibDefinitions.SECONDARY_VALUE), 1);
	}

	public static portal.publishers.ValueCell publishTertiary(Scope scope) {
		return portal.publishers.Operations.shiftDecimal(scope.outer().scalarAll(syviza.definition.MibDefinitions.TERTIARY_VALUE), 1);
	}

	public static portal.publishers.ValueCell publishBoth(Scope scope, ReportPresenter portal10Window) {
		// Builds the comparison twice, once with the flag false and once with it true.
		// MinMergeOperation combines the two, with the true result first.
		final portal.publishers.ValueCell upperBound = buildComparison(scope, portal10Window, false);
		final portal.publishers.ValueCell dpuServerBean2 = buildComparison(scope, portal10Window, true);
		return portal.publishers.OperationNode.of(new MinMergeOperation(dpuServerBean2, upperBound), dpuServerBean2, upperBound);
	}

	public static portal.publishers.ValueCell publishAll(Scope scope) {
		final portal.publishers.Table portIndices = buildScope(scope);
		// CountMatchingOperator works over the zeroed low bound, the root defaultKey table and the
		// filtered scalar cells, and the node registers all three as inputs.
		final portal.publishers.ValueCell dpuServerBeans = publishZeroed(scope);
		final portal.publishers.ValueCell phoneNumbers = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new ScalarPublisherFactory());
		return new portal.publishers.OperationNode(new CountMatchingOperator(dpuServerBeans, portIndices, phoneNumbers), phoneNumbers, dpuServerBeans, portIndices);
	}

	private static portal.publishers.Table buildScope(Scope scope) {
		// A one-column table of defaultKey rows, read at the root scope.
		return scope.root().tableAll(new syviza.definition.ObjectDef[]{defaultKey});
	}

	public static portal.publishers.ValueCell publishPlain(Scope scope) {
		return buildPublisher(scope, false);
	}

	@SuppressWarnings({"unchecked"})
	private static portal.publishers.ValueCell buildPublisher(Scope scope, boolean caseInsensitive) {
		final wmt.common.framework.ContextId userId = scope.getFramework();
		final SlotProtectionManager slotProtectionManager = SlotProtectionManager.getInstance(scope);
		final portal.publishers.ValueCell capablityMap = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new DelegateFactory());
		final portal.publishers.Table scope1 = buildScope(scope);
		return new portal.publishers.PublisherWrapper(new BooleanAllOperation(scope1, slotProtectionManager, capablityMap, caseInsensitive, userId));
	}

	public static portal.publishers.ValueCell publishWithOffset(Scope scope) {
		// FirstElement gets the zeroed low bound and the high bound checked with atMost against
		// zero.
		return FirstElement.of(publishZeroed(scope), GreaterEqualOperation.atMost(buildHighBound(scope), Decimal.ZERO));
	}

	public static portal.publishers.ValueCell publishZeroed(Scope scope) {
		// Shared by publishAll, publishLevelMap, publishWithOffset and, through them, the
		// comparison chain.
		return GreaterEqualOperation.atMost(buildLowBound(scope), Decimal.ZERO);
	}

	public static portal.publishers.ValueCell publishCompared(Scope scope, ReportPresenter portal10Window) {
		return buildComparison(scope, portal10Window, false);
	}

	public static portal.publishers.ValueCell publishComparedStrict(Scope scope, ReportPresenter portal10Window) {
		return buildComparison(scope, portal10Window, true);
	}

	public static portal.publishers.ValueCell publishScalar(Scope scope) {
		// Unlike lookupScalar, this reads the outer scope with AqAccessor and LcmOperator, then
		// shifts by 1 like the primary values.
		return portal.publishers.Operations.shiftDecimal(CachingDatabase.getCapablityScalar(scope.outer(), new AqAccessor(),
				new LcmOperator()), 1);
	}

	public static portal.publishers.ValueCell publishCombined(Scope scope) {
		final portal.publishers.ValueCell primaryCellPublisher = publishLevelMap(scope);
		final portal.publishers.ValueCell countPublisher = publishAll(scope);
		// The only caller that passes true to buildPublisher.
		final portal.publishers.ValueCell publisher = buildPublisher(scope, true);
		// The level map is checked with atMost against the count plus 2 in a multi-scope, or plus
		// 1 otherwise, so a count of 3 in a multi-scope gives 5.
		return FirstElement.of(publisher, GreaterEqualOperation.atMost(primaryCellPublisher,
				SumPublisher.sumOf(countPublisher, portal.publishers.ConstantBinding.ofInt(scope.isMultiScope() ? 2 : 1))));
	}

	public static portal.publishers.ValueCell publishLevelMap(Scope scope) {
		// Six primary level licenses, numbered 1 to 6 in array order. Their boolean cells become
		// HashMap keys, so the order of the node's inputs need not follow the license order.
		final syviza.definition.FeatureLicenseKind[] licenseKinds = new syviza.definition.FeatureLicenseKind[]{syviza
				.definition.FeatureLicenseKind.PRIMARY_LEVEL_1, syviza.definition.FeatureLicenseKind.PRIMARY_LEVEL_2, syviza.definition.FeatureLicenseKind.PRIMARY_LEVEL_3,
				syviza.definition.FeatureLicenseKind.PRIMARY_LEVEL_4, syviza.definition.FeatureLicenseKind.PRIMARY_LEVEL_5, syviza.definition
				.FeatureLicenseKind.PRIMARY_LEVEL_6};

		final Map primaryCells = new HashMap();
		int k = 0;
		for (syviza.definition.FeatureLicenseKind licenseKind : licenseKinds) {
			final portal.publishers.ValueCell publishTartTest = FieldPublisherFactory.createField(scope, licenseKind, "");
			// k++ + 1 gives 1 for the first kind and 6 for the last.
			primaryCells.put(ValidationResult.createBoolean(publishTartTest), NumberUtil.boxInt(k++ + 1));
		}
		// EnabledCountOperator reads the whole map, while the node's inputs are the boolean cells
		// taken from its keys.
		final portal.publishers.ValueCell enabledCounts = portal.publishers.OperationNode.of(new EnabledCountOperator(primaryCells), (portal.publishers.Stateful[]) primaryCells.keySet().toArray(new portal.publishers.Stateful[0]));

		final portal.publishers.ValueCell levels = buildSecondaryLevels(scope);
		final portal.publishers.ValueCell lowerBound = publishZeroed(scope);
		// ConditionalSelector combines the zeroed low bound, the primary count and the secondary
		// levels, and all three are also registered as inputs.
		return portal.publishers.OperationNode.of(new ConditionalSelector(lowerBound, enabledCounts, levels), enabledCounts,
				levels, lowerBound);
	}

	public static portal.publishers.ValueCell publishPairs(Scope scope) {
		// A two-column table of pair keys and values, which PairMapOperator receives both as its
		// data and as the node's only input.
		final portal.publishers.ExtendedRows tempCells = scope.tableAll(new syviza.definition.ObjectDef[]
				{syviza.definition.MibDefinitions.PAIR_KEY, syviza.definition.MibDefinitions.PAIR_VALUE});
		return portal.publishers.OperationNode.of(new PairMapOperator(tempCells), tempCells);
	}

	public static portal.publishers.ValueCell publishWithFlag(Scope scope) {
		final portal.publishers.ValueCell dpuServer7BooleanPublisher = buildModel(scope);
		final portal.publishers.ValueCell scalerCapabilityBooleans = scope.scalarAll(syviza.definition.MibDefinitions.CAPABILITY_FLAG);
		// Gives the capability flag while the detail cell is true, and false otherwise.
		return portal.publishers.ConditionalValue.ifElse(dpuServer7BooleanPublisher, scalerCapabilityBooleans, DisplayFlags.box(false));
	}

	public static portal.publishers.ValueCell buildModel(Scope scope) {
		// Each call builds a new ReportPresenter and returns only its detail cell.
		final ReportPresenter presenter = new ReportPresenter(scope);
		return presenter.detailPublisher();
	}

	@SuppressWarnings({"unchecked"})
	private static portal.publishers.ValueCell buildSecondaryLevels(Scope scope) {
		final syviza.definition.FeatureLicenseKind[] licenseKinds = new syviza.definition.FeatureLicenseKind[]{syviza
				.definition.FeatureLicenseKind.SECONDARY_LEVEL_1, syviza.definition.FeatureLicenseKind.SECONDARY_LEVEL_2, syviza.definition.FeatureLicenseKind.SECONDARY_LEVEL_3,
				syviza.definition.FeatureLicenseKind.SECONDARY_LEVEL_4, syviza.definition.FeatureLicenseKind.SECONDARY_LEVEL_5, syviza.definition
				.FeatureLicenseKind.SECONDARY_LEVEL_6};

		final Map primaryCells = new HashMap();
		int k = 0;
		for (syviza.definition.FeatureLicenseKind licenseKind : licenseKinds) {
			final portal.publishers.ValueCell licenseFlag = FieldPublisherFactory.createField(scope, licenseKind, "");
			primaryCells.put(ValidationResult.createBoolean(licenseFlag), NumberUtil.boxInt(k++ + 1));
		}
		// Same shape as the primary map, with six secondary licenses numbered 1 to 6 and combined
		// by CountSumOperator.
		return portal.publishers.OperationNode.of(new CountSumOperator(primaryCells), (portal.publishers.Stateful[]) primaryCells.keySet().toArray(new portal.publishers.Stateful[0]));
	}

	private static portal.publishers.ValueCell buildLowBound(Scope scope) {
		// The low bound goes through lookupScalar and falls back to zero when it has no value, as
		// does the high bound below.
		return new portal.publishers.ConstrainedAdaptor(lookupScalar(scope, syviza.definition.MibDefinitions.LOW_BOUND), Decimal.ZERO);
	}

	private static portal.publishers.ValueCell buildHighBound(Scope scope) {
		return new portal.publishers.ConstrainedAdaptor(lookupScalar(scope, syviza.definition.MibDefinitions.HIGH_BOUND), Decimal.ZERO);
	}

	private static portal.publishers.ValueCell lookupScalar(Scope scope, syviza.definition.ObjectDef mibTreeBean) {
		// Reads the given definition through CachingDatabase and combines values with MinCombiner.
		// Both clamps and both bounds come through here.
		return CachingDatabase.getCapablityScalar(scope, new ScaledValueProvider(mibTreeBean), new MinCombiner());
	}

	/**
	 * Looks up the stored value for the given mode pair and scales it down by ten.
	 */
	public static BigDecimal convertValue(syviza.definition.ModulationType source, wmt.common.framework.InterfaceStandard iterator, portal.publishers.ValueCell publisher, syviza.definition.ModulationType destination) {
		// The PortMode key takes the etsi flag, then destination, then source, which is the
		// reverse of the parameter order.
		final boolean current = iterator == wmt.common.framework.InterfaceStandard.etsi;
		final Decimal db = ((Map<PortMode, Decimal>) publisher.getValue()).get(new PortMode(current, destination, source));
		// A missing key gives null. Otherwise the value is divided by 10 to one decimal place,
		// rounding toward zero: 257 gives 25.7, -257 gives -25.7, and 12.35 gives 1.2.
		return db == null ? null : db.bigDecimalValue().divide(BigDecimalMath.fromInt(10), 1, BigDecimal.ROUND_DOWN);
	}

	private static portal.publishers.ValueCell buildComparison(Scope scope, ReportPresenter portal10Window, boolean case_sensitive) {
		// option1Filter and totalCell both come from getTotalPublisher. totalCell feeds
		// CapacityOperation, and option1Filter feeds RangeAggregator.
		final portal.publishers.ValueCell option1Filter = portal10Window.getTotalPublisher();

		final portal.publishers.ValueCell countCell = portal10Window.getCountPublisher();
		final portal.publishers.ValueCell totalCell = portal10Window.getTotalPublisher();
		final portal.publishers.ValueCell optionsCell = portal10Window.getOptionsPublisher();
		final portal.publishers.ValueCell limitCell = portal10Window.getLimitPublisher();
		final portal.publishers.ValueCell statusCell = portal10Window.getStatusPublisher();
		final portal.publishers.ValueCell enabledCell = portal10Window.getEnabledPublisher();
		// CapacityOperation uses six presenter cells and the flag, and the node registers the same
		// six cells as inputs.
		final portal.publishers.ValueCell hubPresent = portal.publishers.OperationNode.of(new CapacityOperation(totalCell, case_sensitive, limitCell, optionsCell, countCell, statusCell, enabledCell), countCell, totalCell, optionsCell, limitCell, statusCell, enabledCell);
		final portal.publishers.ValueCell selectedFlag = DecimalRangeHelper.mergeCapabilityPublisher(scope, true);
		final portal.publishers.ValueCell heightPublisher = CachingDatabase.getCapablityScalar(scope, new ExposureEvaluator(), new MaxAccumulator());
		// ReducedValueOperation combines the merged capability flag, the capacity cell and the
		// ExposureEvaluator values accumulated with MaxAccumulator.
		final portal.publishers.ValueCell maximumHeight = portal.publishers.OperationNode.of(new ReducedValueOperation(selectedFlag, hubPresent, heightPublisher), hubPresent, selectedFlag, heightPublisher);

		final portal.publishers.ValueCell platformPublisher = portal.publishers.MapMerger.project(portal10Window.getVisibleRows(), syviza.definition.MibDefinitions.ROW_KEY);
		final portal.publishers.ValueCell mediaPublisher = portal10Window.getPermissionPublisher();
		final portal.publishers.ValueCell option1Domain = portal10Window.getOptionsPublisher();
		final portal.publishers.ValueCell option2Pseudo = portal10Window.getEnabledPublisher();
		final portal.publishers.ValueCell upperClamp = lookupScalar(scope, syviza.definition.MibDefinitions.CLAMP_UPPER);
		final portal.publishers.ValueCell lowerClamp = lookupScalar(scope, syviza.definition.MibDefinitions.CLAMP_LOWER);
		final portal.publishers.ValueCell lowBound = buildLowBound(scope);
		final portal.publishers.ValueCell highBound = buildHighBound(scope);
		final portal.publishers.ValueCell conditionalDelayed = new portal.publishers.OperationNode(new FallbackOperator(lowBound, highBound), lowBound, highBound);
		final Scope baseScope = scope.outer();
		// buildPublisher and publishWithOffset run on the outer scope, and effective needs both to
		// be true through allOfTwo.
		final portal.publishers.ValueCell redundantPublisher = buildPublisher(baseScope, false);
		final portal.publishers.ValueCell delayedSignalB = publishWithOffset(baseScope);
		final portal.publishers.ValueCell effective = AllTrueCombiner.allOfTwo(redundantPublisher, delayedSignalB);
		// While effective holds, the metadata cell is zero. Otherwise it is FallbackOperator over
		// the low and high bounds.
		final portal.publishers.ValueCell metadataPublisher = portal.publishers.ConditionalValue.conditional(effective, portal.publishers.ConstantBinding.ZERO, conditionalDelayed);
		// Same CachingDatabase call as heightPublisher, giving a separate cell that goes straight
		// to RangeAggregator.
		final portal.publishers.ValueCell maximumDelay = CachingDatabase.getCapablityScalar(scope, new ExposureEvaluator(), new MaxAccumulator());
		new portal.publishers.ConstantBinding(new HashMap(), (byte) 0);
		final portal.publishers.ValueCell filteredPublisher = CachingDatabase.mergeCapablityMaps(scope, new EmptyMapFactory(), new MinCombiner());
		final portal.publishers.ValueCell delayedSignalA = PublisherFactory3.getDelayedSignalB(scope);
		final portal.publishers.ValueCell secondaryTabPublisher = CachingDatabase.getCapablityScalar(scope, new SourceProvider(portal10Window), new portal.publishers.BooleanOrOperator());
		// RangeAggregator takes nine arguments, including the flag. The eight that are cells are
		// the node's inputs, listed in a different order.
		final portal.publishers.ValueCell aggregated = portal.publishers.OperationNode.of(new RangeAggregator(option1Filter, platformPublisher, option1Domain, mediaPublisher, option2Pseudo, filteredPublisher, case_sensitive, maximumHeight, maximumDelay), option1Filter, maximumHeight, platformPublisher, option1Domain, option2Pseudo, mediaPublisher, maximumDelay, filteredPublisher);
		// RangeClampOperator takes the aggregate, the metadata cell, the delayed signal, both
		// clamps and the secondary tab cell OR-combined across the scope. The same six cells are
		// the node's inputs, in a different order.
		return new portal.publishers.OperationNode(new RangeClampOperator(aggregated, metadataPublisher, delayedSignalA, lowerClamp, secondaryTabPublisher, upperClamp), delayedSignalA, secondaryTabPublisher, aggregated, upperClamp, lowerClamp, metadataPublisher);
	}

	static portal.publishers.ValueCell publishStatus(Scope scope, ReportPresenter portal10Window) {
		// The scope must be visible and the row's status field set before the terminal's status is
		// used.
		final portal.publishers.ValueCell visibleAndSet = AllTrueCombiner.allOfTwo(wmt.common.gui.views.ViewVisibility.visibleFor(scope),
				new portal.publishers.PublishedTableScalar(portal10Window.getRowPublisher(), syviza.definition.MibDefinitions.STATUS_FIELD));
		// Off while the row is hidden or unset; the terminal's status, off while it has none, once
		// it is shown.
		return new portal.publishers.ConstrainedAdaptor(portal.publishers.ConditionalValue.ifElse(visibleAndSet,
				new portal.publishers.ConstrainedAdaptor(scope.scalarAll(syviza.definition.MibDefinitions.STATUS_SCALAR), Boolean.FALSE), Boolean.FALSE), Boolean.FALSE);
	}

}
