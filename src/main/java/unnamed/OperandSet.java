/*
 * Builds and holds a set of derived value cells for channel operands. The main constructor wires a
 * graph of publisher nodes from scope queries: lower and upper extremes from two tables, their
 * difference, a ratio from the first field, and sums and limits built on those. create and
 * createWithFlag differ only in whether they pass the A or the B columns. withOperands builds a
 * copy in which each cell is combined with a flag and constant zero. Static helpers also build the
 * capability and channel-setting cells for a scope.
 */
package unnamed;

import syviza.definition.ObjectDef;
import syviza.definition.Fields;

public final class OperandSet {
    /**
     * Constant zero in sets built by create or createWithFlag; in a copy from withOperands it is
     * the flag-combined version.
     */
    private final portal.publishers.ValueCell baseline;
    private final portal.publishers.ValueCell difference;
    private final portal.publishers.ValueCell secondary;
    private final portal.publishers.ValueCell primary, combined;
    private final portal.publishers.ValueCell first;
    private final portal.publishers.ValueCell third;
    private final portal.publishers.ValueCell sum;
    private final portal.publishers.ValueCell product;
    private final portal.publishers.ValueCell optional;

    /**
     * Gating constructor used only by withOperands. Parameters are matched by position, not by
     * name: second goes to difference, sixth to first and seventh to third. Callers must therefore
     * pass the cells in exactly the order withOperands uses.
     */
    private OperandSet(final portal.publishers.ValueCell flag, final portal.publishers.ValueCell first, final portal.publishers.ValueCell second, portal.publishers.ValueCell third, portal.publishers.ValueCell fourth, portal.publishers.ValueCell fifth,
            portal.publishers.ValueCell sixth, portal.publishers.ValueCell seventh, portal.publishers.ValueCell eighth, portal.publishers.ValueCell ninth, portal.publishers.ValueCell tenth) {
        baseline = bindPair(flag, first);
        difference = bindPair(flag, second);
        this.secondary = bindPair(flag, third);
        this.primary = bindPair(flag, fourth);
        this.combined = bindPair(flag, fifth);
        this.first = bindPair(flag, sixth);
        this.third = bindPair(flag, seventh);
        this.sum = bindPair(flag, eighth);
        this.product = bindPair(flag, ninth);
        this.optional = bindPair(flag, tenth);
    }

    /**
     * Joins the value with the flag and constant zero through ConditionalValue.conditional, so all
     * ten cells of a copy share one flag.
     */
    private static portal.publishers.ValueCell bindPair(portal.publishers.ValueCell flag, portal.publishers.ValueCell value) {
        return portal.publishers.ConditionalValue.conditional(flag, value, portal.publishers.ConstantBinding.ZERO);
    }

    private OperandSet(final Scope fk, portal.publishers.Table source1, portal.publishers.Table source2, boolean withOptional,
            portal.publishers.Checkable lowerColumn, portal.publishers.Checkable upperColumn,
            portal.publishers.Checkable altLowerColumn, portal.publishers.Checkable altUpperColumn,
            ObjectDef firstField, ObjectDef secondaryField, ObjectDef thirdField) {
        // A protection context trips this assertion only when assertions are enabled; otherwise
        // construction continues.
        if (fk.getFramework().isProtection()) {
            assert false : "do not read from prot context";
        }
        // Lower and upper both use buildChannel with the second table's alternate columns. They
        // differ in the channel argument (false for lower, true for upper) and in which column
        // pair they read. Both are wrapped with wrapLatest.
        final portal.publishers.ValueCell lower = wrapLatest(buildChannel(false, source1, source2, lowerColumn, altLowerColumn));
        final portal.publishers.ValueCell upper = wrapLatest(buildChannel(true, source1, source2, upperColumn, altUpperColumn));
        baseline = portal.publishers.ConstantBinding.ZERO;
        // The difference is built from upper and lower, passed in that order.
        difference = portal.publishers.Arithmetic.difference(upper, lower);
        this.first = wrapLatest(fk.scalarAll(firstField));
        final portal.publishers.ConstantBinding two = new portal.publishers.ConstantBinding(2);
        // The ratio node applies RatioOperation(3, 2) to the first field and a constant two, and
        // lists both as its operands.
        final portal.publishers.OperationNode ratio = new portal.publishers.OperationNode(
                new portal.publishers.RatioOperation(3, 2, this.first, two), this.first, two);
        // Primary is LimitOperation over lower and the ratio; combined adds the ratio to upper.
        primary = new portal.publishers.OperationNode(new LimitOperation(lower, ratio), lower, ratio);
        combined = portal.publishers.Arithmetic.sum(upper, ratio);
        secondary = wrapLatest(fk.scalarAll(secondaryField));
        // Third is wrapped with wrapCached, while first and secondary use wrapLatest.
        this.third = wrapCached(fk.scalarAll(thirdField));
        // Only with withOptional: optional rows are filtered by DefaultStatePredicate and then
        // narrowed by the optional selection. optional then picks, through
        // OptionalChannels.enabled, between the extremes of optionalValue over the selected rows
        // and over the filtered rows. Without withOptional, optional stays null.
        if (withOptional) {
            final portal.publishers.ExtendedRows rows = fk.tableAll(new ObjectDef[]{Fields.optionalIndex,
                    Fields.optionalKey, Fields.optionalValue, Fields.optionalFlag});
            // The predicate and TableModelSource receive this before optional, sum and product are
            // assigned, so during construction they would see those fields as null.
            final DefaultStatePredicate filter = new DefaultStatePredicate(this);
            final portal.publishers.CombinedTable filtered = new portal.publishers.CombinedTable(new portal.publishers.RowSource(rows, filter));
            final portal.publishers.ValueCell selection = OptionalChannels.selection(fk);
            final portal.publishers.CombinedTable selected = new portal.publishers.CombinedTable(new TableModelSource(this, filtered, selection));
            this.optional = wrapCached(portal.publishers.ConditionalValue.conditional(OptionalChannels.enabled(fk),
                    buildChannel(true, selected, null, Fields.optionalValue, null),
                    buildChannel(true, filtered, null, Fields.optionalValue, null)));
        } else {
            this.optional = null;
        }
        // Sum and product come last because both need secondary and the ratio built above.
        sum = portal.publishers.Arithmetic.sum(secondary, ratio);
        product = LimitOperation.of(secondary, ratio);
    }

    public portal.publishers.ValueCell getBaseline() {
        return baseline;
    }

    public portal.publishers.ValueCell getDifference() {
        return difference;
    }

    public portal.publishers.ValueCell getSecondary() {
        return secondary;
    }

    public portal.publishers.ValueCell getThird() {
        return third;
    }

    public portal.publishers.ValueCell getFirst() {
        return first;
    }

    public portal.publishers.ValueCell getPrimary() {
        return primary;
    }

    public portal.publishers.ValueCell getCombined() {
        return combined;
    }

    /**
     * Null for sets built with withOptional false.
     */
    public portal.publishers.ValueCell getOptional() {
        return optional;
    }

    /** Merged table, filtered to the current channel. */
    private static portal.publishers.Table buildSource(Scope fk) {
        // Unions the mapped trigger and mapped source tables, then keeps only rows whose channel
        // column equals the scope's current channel state.
        final portal.publishers.UnionTable2 combinedTable = new portal.publishers.UnionTable2(PublisherFactory3.getMappedTrigger(fk), PublisherFactory3.getMappedSource(fk));
	    final portal.publishers.ValueCell channel = PublisherFactory3.getChannelState(fk);
        portal.publishers.Table result = portal.publishers.FilteredTable.filterByValue(combinedTable, Fields.channel, channel);
        return result;
    }

    /**
     * Builds the set over the A columns; the boolean argument only decides whether the optional
     * channel is built.
     */
    public static OperandSet create(final Scope fk, boolean channel) {
	    final portal.publishers.Table first = buildSource(fk);
	    final portal.publishers.Table second = buildSecondSource(fk);
	    final OperandSet requestResult;
	    requestResult = new OperandSet(fk, first, second, channel, Fields.lowerA, Fields.upperA, Fields.altLowerA,
                Fields.altUpperA, Fields.firstA, Fields.secondaryA, Fields.thirdA);
        return requestResult;
    }

    /**
     * Alternate table: rows whose id matches the scope's alternate id setting and whose channel
     * matches the current channel state, passed through a TableChooser driven by the alternate
     * table selector.
     */
    private static portal.publishers.Table buildSecondSource(final Scope fk) {
        final CategoryCounts project = new CategoryCounts(fk);

        portal.publishers.ConditionalValue.conditional(project.categorySix(), portal.publishers.ConstantBinding.TRUE, fk.scalarAll(Fields.categorySetting));

	    final portal.publishers.ValueCell id = fk.scalarAll(Fields.altIdSetting);

	    final portal.publishers.ValueCell target2 = PublisherFactory3.getChannelState(fk);
	    final portal.publishers.ExtendedRows tokenized2 = fk.tableAll(new ObjectDef[]{Fields.altChannel, Fields.altId,
                Fields.altLowerB, Fields.altUpperB, Fields.altLowerA, Fields.altUpperA});
        final portal.publishers.Table filtered = portal.publishers.FilteredTable.filterBindings(tokenized2,
                new portal.publishers.KeyValueBinding(Fields.altId, id), new portal.publishers.KeyValueBinding(Fields.altChannel, target2));

	    final portal.publishers.ValueCell mask = fk.scalarAll(Fields.altTableSelector);
        final portal.publishers.Table output = portal.publishers.TableChooser.create(mask, filtered);
        return output;
    }

    /**
     * Same wiring as create, but over the B columns; no flag is applied here, since gating comes
     * only from withOperands.
     */
    public static OperandSet createWithFlag(final Scope fk, boolean channel) {
	    final portal.publishers.Table source1 = buildSource(fk);

	    final portal.publishers.Table source2 = buildSecondSource(fk);
	    final OperandSet result = new OperandSet(fk, source1, source2, channel, Fields.lowerB, Fields.upperB, Fields.altLowerB,
                Fields.altUpperB, Fields.firstB, Fields.secondaryB, Fields.thirdB);

        return result;
    }

    public portal.publishers.ValueCell getSum() {
        return sum;
    }

    public portal.publishers.ValueCell getProduct() {
        return product;
    }

    /**
     * Extreme value of a column of the first table; when a second table is given, its value is preferred.
     */
    private static portal.publishers.ValueCell buildChannel(boolean channel, portal.publishers.Table source1, portal.publishers.Table source2,
            portal.publishers.Checkable columnSource2Candidate, portal.publishers.Checkable columnSource2) {
        // The list view reads the candidate column of the first table, and ExtremeValueOperation
        // reduces it using the channel argument.
        final portal.publishers.BoundListView view = new portal.publishers.BoundListView(source1, columnSource2Candidate);
        final portal.publishers.OperationNode result = new portal.publishers.OperationNode(new ExtremeValueOperation(channel, view), view);

	    // Without a second table the extreme node is returned directly, which is how the optional
	    // channel is built.
	    if (source2 == null) {
		    return result;
	    }

	    // With a second table, FirstOrFallback works over that table's column and the extreme
	    // node, and both are listed as operands.
	    return portal.publishers.OperationNode.of(new FirstOrFallback(source2, columnSource2, result), result, source2);
    }

    /**
     * Puts the cell in a ScaleOperation with argument 1 inside a PublisherWrapper; wrapLatest
     * differs only in passing 3.
     */
    public static portal.publishers.ValueCell wrapCached(portal.publishers.ValueCell cell) {
        return new portal.publishers.PublisherWrapper(new ScaleOperation(cell, 1));
    }

    public static portal.publishers.ValueCell wrapLatest(portal.publishers.ValueCell cell) {
        return new portal.publishers.PublisherWrapper(new ScaleOperation(cell, 3));
    }

    /**
     * The capability cell, defaulted to boxed false.
     */
    public static portal.publishers.ValueCell createOperand(Scope fk) {
        return new portal.publishers.DefaultedValue(createCapability(fk), DisplayFlags.box(false));
    }

    /**
     * The summary flag of the scope: whether the channel capability holds, false until known.
     */
    public static portal.publishers.ValueCell summaryFor(Scope fk) {
        return createOperand(fk);
    }

    /**
     * CachingDatabase builds the scalar from per-component values made by PublisherFactory2 and
     * merges them with BooleanAndCombiner.
     */
    public static portal.publishers.ValueCell createCapability(Scope fk) {
        return CachingDatabase.getCapablityScalar(fk, new PublisherFactory2(), new BooleanAndCombiner());
    }

    /**
     * Same as createCapability, except the per-component values come through FkResolver.
     */
    public static portal.publishers.ValueCell createAlternate(Scope fk) {
        return CachingDatabase.getCapablityScalar(fk, new FkResolver(), new BooleanAndCombiner());
    }

	public static portal.publishers.ValueCell createDefaultValues() {
		// Constant list of four values, in the order 1, 3, 2, 4.
		return portal.publishers.ConstantBinding.ofList(new Decimal[]{Decimal.ONE, new Decimal(3.0), new Decimal(2.0), new Decimal(4.0)});
	}


    /**
     * Passes the ten cells in the positional order the gating constructor expects, so each one
     * goes through bindPair with this flag.
     */
    public OperandSet withOperands(portal.publishers.ValueCell flag) {
        return new OperandSet(flag, baseline, difference, secondary, primary, combined, first, third, sum, product, optional);
    }

    /**
     * The per-context channel setting that createCapability combines over the components.
     */
    static portal.publishers.ValueCell createPublisherFor(Scope fk) {
        return createChannelSetting(fk);
    }

    /**
     * The per-context alternate channel setting that createAlternate combines over the
     * components.
     */
    static portal.publishers.ValueCell buildPublisher(Scope fk) {
        return createAltChannelSetting(fk);
    }

    static portal.publishers.ConfiguredValue createChannelSetting(Scope fk) {
        // The channel setting is read in the root scope's context, defaulted to boxed false, and
        // configured per component through the scope's registry.
        wmt.common.framework.ContextId context = fk.root().getScope().getAd();
        return new portal.publishers.ConfiguredValue(context, ComponentRegistry.forScope(fk),
                new portal.publishers.DefaultedValue(fk.withFramework(context).scalarAll(Fields.channelSetting), DisplayFlags.box(false)));
    }

    static portal.publishers.ValueCell createAltChannelSetting(Scope fk) {
        wmt.common.framework.ContextId context = fk.root().getScope().getAd();
        // Built like createChannelSetting but over altChannelSetting, then wrapped by
        // withFilterValue with a HasFlagFilter and constant false.
        return ComponentRegistry.withFilterValue(fk, new HasFlagFilter(),
                new portal.publishers.ConfiguredValue(context, ComponentRegistry.forScope(fk),
                new portal.publishers.DefaultedValue(fk.withFramework(context).scalarAll(Fields.altChannelSetting), DisplayFlags.box(false))),
                portal.publishers.ConstantBinding.FALSE);
    }
}
