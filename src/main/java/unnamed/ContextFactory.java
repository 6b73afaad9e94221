/*
 * Reads the topology table from a scope through a fixed list of MIB columns and overlays derived
 * columns on it. The group-type column fills alwaysOn through PortGroupType.registry, and each
 * context source column fills context1 or context2 through an AdConverter. createComparison and
 * buildConstant both switch the scope to the TERMINAL context and feed that overlay, with the
 * topology scalar, into a RowListPublisher. The condition builders pair a sorted, filtered map
 * from ComponentRegistry with the scope's SlotProtectionManager in an OperationNode; buildOr
 * merges the negated constant map with the first condition.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.RowListPublisher;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * Builds the context tables and the conditions derived from them.
 */

public final class ContextFactory {
    
    /**
     * Columns requested from the scope table: index, entry, group type, then source, key and value
     * for each of the two contexts.
     */
    private static final syviza.definition.ObjectDef[] keys =
        new syviza.definition.ObjectDef[] {
            syviza.definition.MibDefinitions.TOPOLOGY_INDEX,
            syviza.definition.MibDefinitions.TOPOLOGY_ENTRY,
            syviza.definition.MibDefinitions.TOPOLOGY_GROUP_TYPE,
            syviza.definition.MibDefinitions.CONTEXT1_SOURCE,
            syviza.definition.MibDefinitions.CONTEXT1_KEY,
            syviza.definition.MibDefinitions.CONTEXT1_VALUE,
            syviza.definition.MibDefinitions.CONTEXT2_SOURCE,
            syviza.definition.MibDefinitions.CONTEXT2_KEY,
            syviza.definition.MibDefinitions.CONTEXT2_VALUE };
    
    private static final ResultFactory resultFactory = new ResultFactory();
    /**
     * context1, context2 and alwaysOn hold no data of their own; the cell rules set in
     * createDataSource fill them for each row.
     */
    public static final Checkable context1;
    public static final Checkable context2;
    public static final Checkable alwaysOn;
    public static final PublisherTriple[] pairs;
    
    static {
        
        context1 = new NamedColumn("context1", true);
        context2 = new NamedColumn("context2", true);
        // Unnamed column, filled from TOPOLOGY_GROUP_TYPE for every row.
        alwaysOn = new NamedColumn(true);
        // Each triple combines a derived context column (first) with its key (second) and value
        // (third) columns, given in PublisherTriple's argument order: second, third, first.
        pairs = new PublisherTriple[] {
            new PublisherTriple(syviza.definition.MibDefinitions.CONTEXT1_KEY,
                syviza.definition.MibDefinitions.CONTEXT1_VALUE,
                context1),
            new PublisherTriple(syviza.definition.MibDefinitions.CONTEXT2_KEY,
                syviza.definition.MibDefinitions.CONTEXT2_VALUE,
                context2) };
    }
    
    /**
     * Registers the row list with the scope and the shared resultFactory; the cast assumes
     * register returns a ChoosableTable.
     */
    public static ChoosableTable createComparison(final Scope framework) {
        final Scope t_framework =
            framework.withFramework(ContextId.TERMINAL);
        final ValueCell scalar =
            t_framework.scalarAll(syviza.definition.MibDefinitions.TOPOLOGY_SCALAR);
        return (ChoosableTable) t_framework.register(new RowListPublisher(
            ContextFactory.createDataSource(t_framework),
            scalar),
            ContextFactory.resultFactory);
    }
    
    /**
     * Uses ConfigPublisherFactory with a SetConverter; buildSecondCondition differs only in using
     * NcmPortFactory and a SetPassthrough.
     */
    public static ValueCell buildFirstCondition(final Scope framework) {
        return buildCondition(framework,
            ComponentRegistry.withSortedFilter(framework,
                new FilterPredicate(),
                new ConfigPublisherFactory()),
            new SetConverter());
    }
    
    /**
     * The map from each connectable (ConnectableKey) to the set of its port numbers that mapping
     * rows link; the NCM port tables read it to mark tributaries linked outside them.
     */
    public static ValueCell linkedTribPorts(final Scope framework) {
        // Delegates to buildFirstCondition, as connectionState does, so the two describe the same
        // map.
        return buildFirstCondition(framework);
    }
    
    /**
     * The map from each connectable to the set of port numbers already in use, read to find the
     * unused ports; the same map as linkedTribPorts.
     */
    public static ValueCell connectionState(final Scope framework) {
        return buildFirstCondition(framework);
    }
    
    public static ValueCell buildSecondCondition(final Scope framework) {
        return buildCondition(framework,
            ComponentRegistry.withSortedFilter(framework, new FilterPredicate(),
                new NcmPortFactory()),
            new SetPassthrough());
    }
    
    /**
     * The KeyMapBuilder reads the map and the protection manager, and both are also passed as the
     * node's operands.
     */
    private static ValueCell buildCondition(
        final Scope framework,
        ValueCell map,
        ValueOperator3 translator) {
        // The manager is obtained per scope, so conditions built from the same scope go through
        // getInstance with the same argument.
        final SlotProtectionManager protectionMap =
            SlotProtectionManager.getInstance(framework);
        return OperationNode.of(new KeyMapBuilder(map,
            protectionMap,
            translator),
            map,
            protectionMap);
    }
    
    public static ValueCell buildOr(final Scope framework) {
        // The order is fixed: the negated map first, then the first condition; MapMerger gets the
        // list and the node gets the same cells as an array.
        final List asList =
            Arrays.asList(new ValueCell[] { buildNegated(framework),
                buildFirstCondition(framework) });
        return OperationNode.of(new MapMerger(asList),
            ((Stateful[]) asList.toArray(new Stateful[0])));
    }
    
    public static ValueCell buildNegated(final Scope framework) {
        // Builds the constant map from false, then transforms it with a KeySetExtractor.
        return CollectionUtils.transform(buildConstant(framework,
            DisplayFlags
            .box(false)),
            new KeySetExtractor());
    }
    
    public static ValueCell buildConstant(
        final Scope framework,
        final Boolean init) {
        // Same TERMINAL-scoped source as createComparison, but the row list is not registered with
        // the scope; the node is built with the constructor rather than OperationNode.of.
        final Scope t_framework =
            framework.withFramework(ContextId.TERMINAL);
            final ValueCell scalar =
                t_framework.scalarAll(syviza.definition.MibDefinitions.TOPOLOGY_SCALAR);
            final RowListPublisher table =
                new RowListPublisher(createDataSource(t_framework),
                    scalar);
                    return (new OperationNode(new AggregateMapBuilder(table,
                        init),
                        table));
    }
    
    /**
     * Only TDM is changed, to ETHERNET_TDM; every other value passes through, and null returns
     * null because TDM.equals(null) is false.
     */
    public static PortGroupType normalize(final PortGroupType typ) {
        return PortGroupType.TDM.equals(typ) ? PortGroupType.ETHERNET_TDM
            : typ;
    }
    
    /**
     * True only for TDM; ETHERNET_TDM and null give false.
     */
    public static boolean isDefault(final PortGroupType typ) {
        return PortGroupType.TDM.equals(typ);
    }
    
    private static Table createDataSource(final Scope framework) {
        final OverlayTable topology =
            new OverlayTable(framework.tableAll(keys),
                true);
        
                // Each rule names the derived column, the source column it is computed from and
                // the converter; both context columns use an AdConverter built with
                // ContextId.INVALID.
                topology.setCellRule(alwaysOn,
                    syviza.definition.MibDefinitions.TOPOLOGY_GROUP_TYPE,
                    PortGroupType.registry);
    topology.setCellRule(pairs[0].first,
        syviza.definition.MibDefinitions.CONTEXT1_SOURCE,
        new AdConverter(ContextId.INVALID));
    topology.setCellRule(pairs[1].first,
        syviza.definition.MibDefinitions.CONTEXT2_SOURCE,
        new AdConverter(ContextId.INVALID));
    return (topology);
    }
    
    /**
     * Returns the other triple of pairs: pairs[0] gives pairs[1], and any other argument gives
     * pairs[0].
     */
    public static PublisherTriple findPair(PublisherTriple bwPub) {
        return (PublisherTriple) otherElement(bwPub, pairs);
    }
    
    public static Object otherElement(Object property,
        Object[] fromArray) {
        // Compares by reference, so an equal but distinct object is not matched and gets element
        // 0; the array needs two elements when the property is element 0.
        if (fromArray[0] == property) {
            return fromArray[1];
        } else {
            return fromArray[0];
        }
    }
    
    
}
