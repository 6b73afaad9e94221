/*
 * Builds CFM maintenance views for a Scope as chains of joined tables. loadDomain overlays the raw
 * domain table with a combined-name column. loadDomainAssociation joins association configs to
 * those domains, and loadEndPointList joins end-point lists to the associations. loadMaintEndPoint
 * joins end-point configs to the lists, so one call to it also builds the three views beneath it.
 * Those three views and the domain view are stored in the scope under static keys. The PairHolder
 * helpers name the join columns through table-less proxies, and the other methods combine these
 * views into cells for tree state, port mapping, loss statistics, filters and MIPs.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;

import portal.publishers.ChoosableTable;
import portal.publishers.ColumnKeys;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.BracketedElement;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.SourceTable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;

import unnamed.ColumnSource;
import unnamed.Scope;
import unnamed.AllEqualCondition;
import unnamed.PortGroup;
import unnamed.ResultFactory;
import unnamed.CachingDatabase;
import unnamed.ConnectorFactory;
import unnamed.NegationOperator;
import unnamed.BooleanAndCombiner;
import unnamed.BindingTable;
import unnamed.SlotProtectionManager;
import unnamed.PairHolder;
import unnamed.AccountSource;
import unnamed.PublisherHelper;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;

public final class EthernetOamFactory
{
    /**
     * Keys passed to context.registerValue: endPointKey by loadMaintEndPoint, domainKey by
     * loadDomain and associationKey by loadDomainAssociation.
     */
    private static final ResultFactory endPointKey = new ResultFactory();
    private static final ResultFactory domainKey;
    private static final ResultFactory associationKey;
    /**
     * Proxies created without a backing table; as in domainJoinKey, such proxies only name columns
     * of the view interface.
     */
    public static final CeOamTables.Domain domain;
    public static final CeOamTables.DomainAssociation domainAssociation;

    static {
        new ResultFactory();
        domainKey = new ResultFactory();
        associationKey = new ResultFactory();
        domain = (CeOamTables.Domain) TableProxy.createProxy(CeOamTables.Domain.class);
        domainAssociation = (CeOamTables.DomainAssociation) TableProxy.createProxy(CeOamTables.DomainAssociation.class);
    }

    /**
     * Builds the domain view first, then joins each association config row to its domain through
     * the domainJoinKey pair, with cfg.index() as the row index column.
     */
    public static CeOamTables.DomainAssociation loadDomainAssociation(final Scope context) {
        final CeOamTables.Domain domain = loadDomain(context);
        final Tables.Dot1AGCfmMaintAssociationCfg cfg = (Tables.Dot1AGCfmMaintAssociationCfg) context.columns(Tables.Dot1AGCfmMaintAssociationCfg.class);
        final ChoosableTable join = PublisherHelper.createCursor(domain, cfg, cfg.index(), domainJoinKey());
        return (CeOamTables.DomainAssociation) context.registerValue(EthernetOamFactory.associationKey, TableProxy.createFor(join, CeOamTables.DomainAssociation.class));
    }
    
    /**
     * Fresh proxies supply only column identifiers; the single pair links a domain's index to an
     * association's mdIndex.
     */
    public static PairHolder domainJoinKey() {
        final CeOamTables.Domain domain = (CeOamTables.Domain) TableProxy.createProxy(CeOamTables.Domain.class);
        final Tables.Dot1AGCfmMaintAssociationCfg cfg = (Tables.Dot1AGCfmMaintAssociationCfg) TableProxy.createProxy(Tables.Dot1AGCfmMaintAssociationCfg.class);
        return PublisherHelper.createPair(domain.index(), cfg.mdIndex());
    }
    
    /**
     * The overlay adds a combindedName cell built from the domain's format and name, then rows are
     * bound by the domain index before the result is registered under domainKey.
     */
    public static CeOamTables.Domain loadDomain(final Scope context) {
        final Tables.Dot1AGCfmMaintDomain domain = (Tables.Dot1AGCfmMaintDomain) context.columns(Tables.Dot1AGCfmMaintDomain.class);
        final CeOamTables.Domain field = (CeOamTables.Domain) TableProxy.createProxy(CeOamTables.Domain.class);
        final OverlayTable mapping = new OverlayTable(domain);
        mapping.putCellRule(field.combindedName(), ConnectorFactory.combine(domain.format(), domain.name()));
        final ChoosableTable bind = BindingTable.createColumn(mapping, domain.index());
        return (CeOamTables.Domain) context.registerValue(EthernetOamFactory.domainKey, TableProxy.createFor(bind, CeOamTables.Domain.class));
    }
    
    /**
     * Joins end-point list rows to associations on the two associationListKeys pairs; unlike its
     * neighbours it returns the proxy without registering it in the scope.
     */
    public static CeOamTables.EndPointList loadEndPointList(final Scope context) {
        final Tables.Dot1AGCfmMaintEndPointList list = (Tables.Dot1AGCfmMaintEndPointList) context.columns(Tables.Dot1AGCfmMaintEndPointList.class);
        final CeOamTables.DomainAssociation domainAssociation = loadDomainAssociation(context);
        final ChoosableTable join = PublisherHelper.createCursor(domainAssociation, list, list.identifier(), associationListKeys());
        return (CeOamTables.EndPointList) TableProxy.createFor(join, CeOamTables.EndPointList.class);
    }
    
    /**
     * Config comes from the enclosing scope; ports are filled with defaults keyed by ifindex,
     * joined to the end-point list on the three endPointKeys pairs, and the valid column is
     * supplied by a guarded publisher wrapped in ListWrapperOperation.
     */
    public static CeOamTables.MaintEndPoint loadMaintEndPoint(final Scope context) {
        final Tables.Dot1AGCfmMaintEndPointCfg cfg = loadEndPointCfg(context);
        final CeOamTables.MaintEndPoint endPoint = (CeOamTables.MaintEndPoint) TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
        final ChoosableTable join = PublisherHelper.createCursor(loadEndPointList(context), VlanPortConfig.createTableWithDefaults(context, cfg, cfg.ifindex(), endPoint.port()), cfg.identifier(), endPointKeys());
        final BracketedElement valid = endPoint.valid();
        final ValueCell guarded = CfmDomainPanel.buildGuardedPublisher(context);
        final ValueCell wrapped = OperationNode.of(new ListWrapperOperation(guarded), guarded);
        final SourceTable source = new SourceTable(new ColumnSource(join, valid, wrapped));
        return (CeOamTables.MaintEndPoint) context.registerValue(EthernetOamFactory.endPointKey, TableProxy.createFor(source, CeOamTables.MaintEndPoint.class));
    }
    
    /**
     * Gathers all four views, a capability scalar combined with BooleanAndCombiner and the root
     * lookup, and hands them with isWizard to a TreeBuilder wrapped as a publisher.
     */
    public static ValueCell buildEndPointState(final Scope context, final boolean isWizard) {
        final CeOamTables.Domain domain = loadDomain(context);
        final CeOamTables.DomainAssociation association = loadDomainAssociation(context);
        final CeOamTables.EndPointList list = loadEndPointList(context);
        final CeOamTables.MaintEndPoint point = loadMaintEndPoint(context);
        final ValueCell capability = CachingDatabase.getCapablityScalar(context, MibDefinitions.capabilityStatus, new BooleanAndCombiner());
        final ValueCell root = CfmDomainPanel.lookupRoot(context);
        return new PublisherWrapper(new TreeBuilder(list, association, domain, point, isWizard, root, capability));
    }
    
    /**
     * Two pairs: association mdIndex to list mdIndex, and association index to list maIndex.
     */
    public static PairHolder[] associationListKeys() {
        final Tables.Dot1AGCfmMaintEndPointList list = (Tables.Dot1AGCfmMaintEndPointList) TableProxy.createProxy(Tables.Dot1AGCfmMaintEndPointList.class);
        final CeOamTables.DomainAssociation domainAssociation = (CeOamTables.DomainAssociation) TableProxy.createProxy(CeOamTables.DomainAssociation.class);
        return new PairHolder[] { PublisherHelper.createPair(domainAssociation.mdIndex(), list.mdIndex()), PublisherHelper.createPair(domainAssociation.index(), list.maIndex()) };
    }
    
    /**
     * Three pairs match a list row to a config row by domain, association and end-point identifier
     * together.
     */
    public static PairHolder[] endPointKeys() {
        final Tables.Dot1AGCfmMaintEndPointCfg cfg = (Tables.Dot1AGCfmMaintEndPointCfg) TableProxy.createProxy(Tables.Dot1AGCfmMaintEndPointCfg.class);
        final CeOamTables.EndPointList list = (CeOamTables.EndPointList) TableProxy.createProxy(CeOamTables.EndPointList.class);
        return new PairHolder[] { PublisherHelper.createPair(list.mdIndex(), cfg.mdIndex()), PublisherHelper.createPair(list.maIndex(), cfg.maIndex()), PublisherHelper.createPair(list.identifier(), cfg.identifier()) };
    }
    
    /**
     * Links an association straight to end-point config rows on the same domain and association
     * pairs, without the end-point list in between.
     */
    public static PairHolder[] associationConfigKeys() {
        final Tables.Dot1AGCfmMaintEndPointCfg cfg = (Tables.Dot1AGCfmMaintEndPointCfg) TableProxy.createProxy(Tables.Dot1AGCfmMaintEndPointCfg.class);
        final CeOamTables.DomainAssociation domainAssociation = (CeOamTables.DomainAssociation) TableProxy.createProxy(CeOamTables.DomainAssociation.class);
        return new PairHolder[] { PublisherHelper.createPair(domainAssociation.mdIndex(), cfg.mdIndex()), PublisherHelper.createPair(domainAssociation.index(), cfg.maIndex()) };
    }
    
    /**
     * Outside a multi-scope context the result is a constant empty map; otherwise
     * PortGroupMapOperation derives it from the ERPS port node, with node and tag mapping given to
     * OperationNode as inputs.
     */
    public static ValueCell loadPortMapping(final Scope context) {
        if (!context.isMultiScope()) {
            return ConstantBinding.of(new HashMap());
        }
        final Table node2 = ErpsUtil.buildErpsNode(context, EthernetPortPublishers.portKeys(context));
        final ValueCell tags = TagPublishers.createMapping(context);
        return OperationNode.of(new PortGroupMapOperation(node2), node2, tags);
    }
    
    /**
     * The same NamedColumn goes to both the listener table and GroupSelectionRule, tying the rule
     * to that column; the default account cell is passed to the rule as well.
     */
    public static ValueCell loadFrameLossStats(final Scope context) {
        final NamedColumn joiner = new NamedColumn(false);
        final ValueCell dinst = AccountSource.forDefault(context); 
        final Table products = VlanPortConfig.createTableWithListener(context, loadJoinerSource(context), ColumnKeys.INSTANCE_COLUMN, joiner, new IndexKeyMapper());
        return new PublisherWrapper(new GroupSelectionRule(products, dinst, joiner, context)); 
    }
    
    public static Table loadJoinerSource(final Scope context) {
        return context.tableJoin(OamPortJoiner.OAM_JOINER, new ObjectDef[] { MibDefinitions.joinerDefinition });
    }
    
    /**
     * Reads from the enclosing scope rather than context itself, in JOINER mode.
     */
    public static Tables.Dot1AGCfmMaintEndPointCfg loadEndPointCfg(final Scope context) {
        final Scope overlay = context.enclosing();
        return (Tables.Dot1AGCfmMaintEndPointCfg) overlay.columnsFor(Tables.Dot1AGCfmMaintEndPointCfg.class, ContextMode.JOINER);
    }
    
    /**
     * Keeps end-point rows whose instance matches mode, reads the port of row 0 of that result,
     * and returns the negation of the containsFilter cell built from a SecondaryPortFilter and
     * that port.
     */
    public static ValueCell endPointFilter(final Scope context, final ValueCell mode) {
        final CeOamTables.MaintEndPoint endPoint = loadMaintEndPoint(context);
        final Table filtered = FilteredTable.filterByValue(endPoint, ColumnKeys.INSTANCE_COLUMN, mode);
        final PublishedTableScalar pports = new PublishedTableScalar(filtered, 0, endPoint.port());
        final ValueCell filter = PortGroup.containsFilter(new SecondaryPortFilter(), pports);
        return NegationOperator.negate(filter);
    }
    
    /**
     * List, point and mode are handed both to the lookup operation and to OperationNode as its
     * inputs.
     */
    public static ValueCell endPointStatus(final Scope context, final ValueCell mode) {
        final CeOamTables.EndPointList list = loadEndPointList(context);
        final CeOamTables.MaintEndPoint point = loadMaintEndPoint(context);
        return OperationNode.of(new MaintEndPointLookupOperation(point, mode, list), list, point, mode);
    }
    
    /**
     * Joins MIP columns through a status joiner, fills default ports by ifindex, then merges on
     * port using selectedJoiner, which is true when the joiner and the visible protection slots
     * are not all equal.
     */
    public static CeOamTables.CeOamMips loadCeOamMips(final Scope context) {
        final CeOamTables.CeOamMips mips = (CeOamTables.CeOamMips) TableProxy.createProxy(CeOamTables.CeOamMips.class);
        final ValueCell joiner = OamPortJoiner.createStatusContext(context, true);
        final ValueCell currentReferenceSlot = SlotProtectionManager.getVisibleProtections(context);
        final Scope joiner2 = context.withJoin(joiner);
        final Tables.CeEcfmMips mips2 = (Tables.CeEcfmMips) context.joinedColumns(Tables.CeEcfmMips.class, joiner);
        final ValueCell selectedJoiner = NegationOperator.negate(AllEqualCondition.allOf(new ValueCell[] { joiner, currentReferenceSlot }));
        final Table ports = VlanPortConfig.createTableWithDefaults(context, mips2, mips2.ifindex(), mips.port());
        final Table merged = EthernetPortPublishers.joinPair(selectedJoiner, ports, mips.port());
        return (CeOamTables.CeOamMips) TableProxy.createFor(merged, CeOamTables.CeOamMips.class);
    }
    
}
