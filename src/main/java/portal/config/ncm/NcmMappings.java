/*
 * Static factory for the publishers and tables that the NCM screens bind to, each built from a
 * Scope. Its core is the trib port map table: each row links two end points, and portPairs names
 * the connectable and port columns of those two ends, which PortAssignmentSource,
 * ConnectionMapOperation and PortSetMapOperation iterate. Other factories derive operating-mode
 * conditions, choice lists, status and connection tables, and optional notice texts from MIB
 * scalars and tables. Each call builds new publishers; only the portMap proxy and portPairs are
 * set up once, in the static block.
 */
package portal.config.ncm;

import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.TableColumns;
import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.RowValues;
import portal.publishers.CombinedTable;
import portal.publishers.ExtendedRows;
import portal.publishers.ValueCell;
import portal.publishers.RowListPublisher;
import portal.publishers.ConditionalValue;
import portal.publishers.OperationNode;
import portal.publishers.ConstantBinding;
import portal.publishers.OverlayTable;
import portal.publishers.TableProxy;
import portal.publishers.NamedColumn;
import portal.publishers.BoundListView;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ValueRow;

import unnamed.Scope;
import unnamed.Strings;
import unnamed.AllEqualCondition;
import unnamed.NegationOperator;
import unnamed.PublisherUtil;
import unnamed.NumberUtil;
import unnamed.StatusColumns;
import unnamed.CircuitType;
import unnamed.PublisherOps;
import unnamed.AllTrueCombiner;
import unnamed.TableJoiner;
import unnamed.SwitchSensorModel;
import unnamed.ConnectionType;
import unnamed.LookupTable;
import unnamed.OptionalText;
import unnamed.Decimal;
import unnamed.SlotProtectionManager;
import unnamed.ContextFactory;

import syviza.definition.Tables;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.NcmLSOperatingMode;
import syviza.definition.NcmConfigLSTDMFraming;
import syviza.definition.NcmOperatingMode;

public final class NcmMappings {

	/**
	 * Column that createLinkedRows fills with each row's linked PortReference; the main panel
	 * binds its mapping choice column to it.
	 */
	public static final Checkable activeColumn = new NamedColumn(true);
	/**
	 * Holds the PortReference a row had when read, so that PortAssignmentSource can detect edits
	 * to the assignment column.
	 */
	public static final Checkable connectionColumn = new NamedColumn(false);
	public static final Checkable portColumn = new NamedColumn(false);
	public static final Checkable mappingColumn = new NamedColumn(false);
	/**
	 * Row id column, numbered by the index incrementers set on the status, port and connection
	 * tables, and filled with 1 to N by PortIndexSource.
	 */
	public static final Checkable idColumn = new NamedColumn("ID", false);
	/**
	 * Column-definition proxy, used only to name the port map columns in portPairs.
	 */
	private static Tables.TribPortMap portMap;
	/**
	 * Exactly two entries: index 0 for point 1 and index 1 for point 2, where from is the
	 * connectable column and to is the port column. oppositePoint and buildLinkRecord depend on
	 * this order.
	 */
	public static final PortPair portPairs[];

	static {
	    new Decimal(63D);
	    new Decimal(50D);
	    portMap = (Tables.TribPortMap)TableProxy.create(Tables.TribPortMap.class);
	    // connectable and port columns of both end points of a mapping row
	    portPairs = new PortPair[] {
	        new PortPair(portMap.point1Connectable(), portMap.point1Port()), new PortPair(portMap.point2Connectable(), portMap.point2Port())
	    };
	}

	/**
	 * Map from each end's connectable value to the set of port numbers found with it, computed
	 * from a freshly loaded port map table.
	 */
	public static ValueCell forwardMapping(Scope scope)
	{
	    NcmInternalMappings.TribPortMapTable table = loadMappingTable(scope);
	    return new ConstrainedAdaptor(OperationNode.create(new PortSetMapOperation(table), table), new HashMap());
	}

	/**
	 * Same grouping as forwardMapping, but each set holds ConnectionRecord values that describe
	 * the far end of each link.
	 */
	public static ValueCell reverseMapping(Scope scope)
	{
	    NcmInternalMappings.TribPortMapTable table = loadMappingTable(scope);
	    return new ConstrainedAdaptor(OperationNode.create(new ConnectionMapOperation(table), table), new HashMap());
	}

	/**
	 * Compares by identity, so any argument other than portPairs[0] itself, including an equal but
	 * different PortPair, yields portPairs[0].
	 */
	protected static PortPair oppositePoint(PortPair point)
	{
	    if(point == portPairs[0])
	        return portPairs[1];
	    else
	        return portPairs[0];
	}

	/**
	 * Each call wraps a new row list over the port map columns, limited by the tribPortMapScope
	 * scalar, so callers never share one table instance.
	 */
	private static NcmInternalMappings.TribPortMapTable loadMappingTable(Scope scope)
	{
	    RowListPublisher rows = RowListPublisher.of((Tables.TribPortMap)scope.columns(Tables.TribPortMap.class), scope.scalar(MibDefinitions.tribPortMapScope));
	    return (NcmInternalMappings.TribPortMapTable)TableProxy.wrap(rows, NcmInternalMappings.TribPortMapTable.class);
	}

	/**
	 * Table of id rows numbered 1 to N, where N comes from computePortCount for the current
	 * circuit type and trib lookup.
	 */
	public static Table createLinkSource(Scope scope)
	{
	    ValueCell constraint = PublisherUtil.buildSharedBase(scope);
	    LookupTable trib = NcmPortOperator.createTrib(scope);
	    return new CombinedTable(new PortIndexSource(constraint, trib));
	}

	/**
	 * Copies every input row and appends outputColumn holding the linked port; see
	 * PortAssignmentSource for how reads and edits map to the port map table.
	 */
	public static Table createLinkedRows(Scope scope, Table input, ConnectionType connectionType, Checkable outputColumn)
	{
	    NcmInternalMappings.TribPortMapTable mappingTable = loadMappingTable(scope);
	    ValueCell linkNames = ContextFactory.linkedTribPorts(scope);
	    return new CombinedTable(new PortAssignmentSource(input, outputColumn, connectionType, mappingTable, linkNames, scope));
	}

	/**
	 * Collects, in ascending order, the index of every map row in which either end's connectable
	 * equals connType; a row that matches at both ends is added once. Example: rows [(T, X), (X,
	 * X), (X, T)] with connType T give {0, 2}.
	 */
	protected static SortedSet findPortIndexes(NcmInternalMappings.TribPortMapTable mappingTable, ConnectionType connType)
	{
	    SortedSet indexes = new TreeSet();
	    for(int i = 0; i < mappingTable.size2(); i++)
	    {
	        PortPair pairs[];
	        int count = (pairs = portPairs).length;
	        for(int k = 0; k < count; k++)
	        {
	            PortPair point = pairs[k];
	            if(connType.equals(mappingTable.getValue(i, point.from)))
	                indexes.add(NumberUtil.boxInt(i));
	        }

	    }

	    return indexes;
	}

	/**
	 * Ordering the two references in a TreeSet puts the smaller one in point 1 and the larger in
	 * point 2, so a link stored from either side produces the same row. If both references are
	 * equal, the set has one element and both points get the same values.
	 */
	protected static RowValues buildLinkRecord(PortReference startPort, PortReference endPort)
	{
	    SortedSet endpoints = new TreeSet();
	    endpoints.add(startPort);
	    endpoints.add(endPort);
	    ValueRow rowValues = new ValueRow();
	    for(int i = 0; i < 2; i++)
	    {
	        PortPair point;
	        PortReference endpoint;
	        if(i == 0)
	            endpoint = (PortReference)endpoints.first();
	        else
	            endpoint = (PortReference)endpoints.last();
	        point = portPairs[i];
	        rowValues.setValue(point.to, new Decimal(endpoint.getPort()));
	        rowValues.setValue(point.from, endpoint.getConnectable());
	    }

	    return new RowValues(rowValues);
	}

	/**
	 * Port reference choices built by UnusedPortCollector from the circuit type, trib lookup,
	 * framework and connection state, with PortReference.NONE as the adaptor's other argument.
	 */
	public static ValueCell currentPortReference(Scope scope)
	{
	    wmt.common.framework.ContextId context = scope.getFramework();
	    ValueCell currentContext = ContextFactory.connectionState(scope);
	    ValueCell selectionSource = PublisherUtil.buildSharedBase(scope);
	    LookupTable trib = NcmPortOperator.createTrib(scope);
	    return new ConstrainedAdaptor(OperationNode.create(new UnusedPortCollector(selectionSource, trib, context, currentContext), selectionSource, currentContext, trib), PortReference.NONE);
	}

	/**
	 * In loopSwitch mode, the available mode comes from the root scalar; in any other mode it is
	 * the constant mlppp.
	 */
	public static ValueCell availableOperatingMode(Scope scope)
	{
	    Scope root = scope.root();
	    return ConditionalValue.when(operatingModeMatches(root), root.scalar(MibDefinitions.ncmOperatingModeAvailable), ConstantBinding.of(NcmOperatingMode.mlppp));
	}

	public static ValueCell operatingModeMatches(Scope scope)
	{
	    return AllEqualCondition.matchesConstant(NcmOperatingMode.loopSwitch, operatingMode(scope));
	}

	public static ValueCell operatingMode(Scope scope)
	{
	    return new BoundListView(scope.tableAll(new ObjectDef[] {
	        MibDefinitions.ncmOperatingMode
	    }), MibDefinitions.ncmOperatingMode);
	}

	public static ValueCell lsMode(Scope scope)
	{
	    return new BoundListView(scope.tableAll(new ObjectDef[] {
	        MibDefinitions.ncmLsMode
	    }), MibDefinitions.ncmLsMode);
	}

	/**
	 * Joins the primary and secondary LS status values with a connectable table keyed on the
	 * status columns, limits the rows by statusMappingSource and numbers them in idColumn. It then
	 * hands the result to PortTableBuilder together with the connection state and slot protection.
	 */
	public static Table lsStatusTable(Scope scope)
	{
	    Scope context = scope.root();
	    TableColumns columns = context.columns(Tables.NcmLsStatus.class);
	    ExtendedRows statusRows = context.tableAll(new ObjectDef[] {
	        MibDefinitions.ncmLsStatusPrimary, MibDefinitions.ncmLsStatusSecondary
	    });
	    Table portValues = TableJoiner.bindColumns(columns, statusRows);
	    Table statusTable = TableJoiner.joinOn(context, new ConnectableLoader(), StatusColumns.SOURCE_COLUMN, StatusColumns.KEY_COLUMN, StatusColumns.EXTRA_COLUMN);
	    Table joined = TableJoiner.join(portValues, TableJoiner.renameColumn(statusTable, StatusColumns.KEY_COLUMN, StatusColumns.VALUE_COLUMN));
	    OverlayTable overlay = new OverlayTable(new RowListPublisher(joined, statusMappingSource(context)));
	    overlay.setColumnHandler(idColumn, new RowIndexIncrementer());
	    ValueCell tableContext = ContextFactory.connectionState(context);
	    ValueCell protectionState = SlotProtectionManager.getSlots(context);
	    ValueCell typeOverride = statusMappingSource(context);
	    return new CombinedTable(new PortTableBuilder(overlay, tableContext, protectionState, typeOverride));
	}

	/**
	 * Port entry rows read from the root scope, numbered by SlotIndexIncrementer and passed to
	 * ConnectionTableBuilder with the switch sensor columns and the connection type source.
	 */
	public static Table portTable(Scope scope)
	{
	    ObjectDef definition = MibDefinitions.ncmPortEntry;
	    Checkable columns[] = SwitchSensorModel.COLUMNS;
	    Scope context = scope.root();
	    ExtendedRows rows = context.tableAt(3000, new ObjectDef[] {
	        definition
	    });
	    OverlayTable overlay = new OverlayTable(rows);
	    overlay.setColumnHandler(idColumn, new SlotIndexIncrementer());
	    ValueCell connectionTypeSource = statusMappingSource(context);
	    return new CombinedTable(new ConnectionTableBuilder(columns, context, overlay, definition, connectionTypeSource, rows));
	}

	/**
	 * Combines the trib lookup and the circuit type note through ServiceStateOperation; both
	 * lsStatusTable and portTable build their own instance.
	 */
	private static ValueCell statusMappingSource(Scope scope)
	{
	    LookupTable trib = NcmPortOperator.createTrib(scope);
	    ValueCell circuitText = circuitTypeText(scope);
	    return new OperationNode(new ServiceStateOperation(trib, circuitText), circuitText, trib);
	}

	/**
	 * Source, target and state rows from the root scope, numbered in idColumn by
	 * LinkIndexIncrementer and returned without a CombinedTable wrapper.
	 */
	public static Table connectionTable(Scope scope)
	{
	    Scope context = scope.root();
	    ExtendedRows input = context.tableAll(new ObjectDef[] {
	        MibDefinitions.ncmConnectionSource, MibDefinitions.ncmConnectionTarget, MibDefinitions.ncmConnectionState
	    });
	    OverlayTable overlay = new OverlayTable(input);
	    overlay.setColumnHandler(idColumn, new LinkIndexIncrementer());
	    return overlay;
	}

	public static ValueCell circuitTypeText(Scope scope)
	{
	    ValueCell constraint = PublisherUtil.buildSharedBase(scope);
	    // Shows the note only when every constraint value equals CircuitType.CIRCUIT_3 (DS1), as ServiceStateOperation reads it.
	    return OptionalText.formatWith(AllEqualCondition.matchesConstant(CircuitType.CIRCUIT_3, constraint), Strings.CIRCUIT_TYPE_NOTE);
	}

	/**
	 * True while the LS operating mode scalar is hitless.
	 */
	public static ValueCell isPrimaryOperatingMode(Scope scope)
	{
	    return AllEqualCondition.matchesConstant(NcmLSOperatingMode.hitless, scope.scalar(MibDefinitions.ncmLsOperatingMode));
	}

	/**
	 * True unless the LS operating mode scalar is lowLatency, so any other mode, hitless included,
	 * gives true.
	 */
	public static ValueCell isNotSecondaryOperatingMode(Scope scope)
	{
	    return NegationOperator.negate(AllEqualCondition.matchesConstant(NcmLSOperatingMode.lowLatency, scope.scalar(MibDefinitions.ncmLsOperatingMode)));
	}

	public static ValueCell framingText(Scope scope)
	{
	    return OptionalText.formatWith(AllEqualCondition.matchesConstant(NcmConfigLSTDMFraming.framed, scope.scalar(MibDefinitions.ncmLsTdmFraming)), Strings.FRAMING_NOTE);
	}

	/**
	 * Note text that appears only while the circuit type note is rendered and the TDM framing is
	 * framed at the same time.
	 */
	public static ValueCell circuitFramingText(Scope scope)
	{
	    return OptionalText.formatWith(AllTrueCombiner.allOfTwo(OptionalText.rendered(circuitTypeText(scope)), AllEqualCondition.matchesConstant(NcmConfigLSTDMFraming.framed, scope.scalar(MibDefinitions.ncmLsTdmFraming))), Strings.CIRCUIT_FRAMING_NOTE);
	}

	/**
	 * Reads combine both scalars through MultiframeOperation, and writes go through
	 * MultiframeSetter into the same two scalars.
	 */
	public static ValueCell pairValue(Scope scope)
	{
	    ValueCell leftSource = scope.scalar(MibDefinitions.ncmPairFirst);
	    ValueCell rightSource = scope.scalar(MibDefinitions.ncmPairSecond);
	    return new OperationNode(new MultiframeOperation(leftSource, rightSource), new MultiframeSetter(leftSource, rightSource), rightSource, leftSource);
	}

	/**
	 * The port reference the side panel follows (the current port reference).
	 */
	public static ValueCell portAddressSource(Scope scope)
	{
	    return currentPortReference(scope);
	}

	/**
	 * The notice shown while the LS TDM framing is framed (the framing note).
	 */
	public static ValueCell lsStatusPairSource(Scope scope)
	{
	    return framingText(scope);
	}

	/**
	 * The notice shown while the circuit type note and the framed note both apply.
	 */
	public static ValueCell lsStatusRelation(Scope scope)
	{
	    return circuitFramingText(scope);
	}

	/**
	 * The first and second pair values read and written together.
	 */
	public static ValueCell dualPortSource(Scope scope)
	{
	    return pairValue(scope);
	}

	/**
	 * The LS mode values offered as choices.
	 */
	public static ValueCell linkRelation(Scope scope)
	{
	    return lsMode(scope);
	}

	/**
	 * True unless the LS operating mode is low latency.
	 */
	public static ValueCell portTypeRelation(Scope scope)
	{
	    return isNotSecondaryOperatingMode(scope);
	}

}
