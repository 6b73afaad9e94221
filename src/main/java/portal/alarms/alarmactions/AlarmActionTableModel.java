/*
 * Converts between the event actions table, which holds one row per destination and context, and
 * the alarm actions table, which holds one row per destination. lookupRows calls buildRows, which
 * groups table rows by a Destination of address, context and output. It merges their severity
 * threshold and their selected alarm indices per context into one row, then reinserts the
 * duplicate rows kept in indexTree at their saved indices. refineRows goes the other way: it
 * writes one table row per context for each distinct destination, trims surplus table rows and
 * stores the duplicates in indexTree for the next buildRows. create wires the tables and the scope
 * memory together and must be used in place of the private constructor.
 */
package portal.alarms.alarmactions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ColumnRow;
import portal.publishers.CombinedTable;
import portal.publishers.RowAccessor;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableFactory;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.CollectionUtils;
import unnamed.ComponentRegistry;
import unnamed.ContextNumber;
import unnamed.Decimal;
import unnamed.Destination;
import unnamed.DisplayFlags;
import unnamed.EmptyMarker;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.NumberUtil;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.framework.ContextId;
import wmt.common.framework.Level2;
import wmt.common.framework.ServicePriority;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

/**
 *  Provides the rows of the alarm actions table, built from the
 *  event actions table and written back to it.
 */
public final class AlarmActionTableModel implements RowProvider
{   
	/**
	 * Event actions table that buildRows reads and refineRows and writeActions overwrite, append
	 * to and trim.
	 */
	private final AllEventActionsTable table;
	/**
	 * Supplies the visible components; refineRows writes one table row for each of them, plus IDU
	 * and TERMINAL.
	 */
	private final ComponentRegistry alarmSource;
	// Rows rejected as duplicate destinations, keyed by row index.
	private final ValueCell indexTree;
    static final IpAddress defaultIp = IpAddress.parse("0.0.0.0", IpAddressType.ip);
    static final RowAccessor defaultPublisher = new DefaultValueProvider();
    /**
     * Key under which create stores the rejected-row map in scope memory, so the map outlives one
     * build.
     */
    private static final EmptyMarker defaultKey = new EmptyMarker();
	/**
	 * Root-scope event actions columns, read only for the row count that getLimit reports.
	 */
	private final Tables.EventActions actions;

	private AlarmActionTableModel(AllEventActionsTable eventActions,
								  Tables.EventActions actionTable,
								  ComponentRegistry alarmDestinations,
							 	  ValueCell indexTree)
	{
		new JComboBox(new Object[] {
			ServicePriority.high, ServicePriority.medium, ServicePriority.normal, ServicePriority.urgent,
			ServicePriority.critical, ServicePriority.emergency, ServicePriority.fatal
		});
		new ArrayList();
		new JLabel();
		new JPanel();
		table = eventActions;
		actions = actionTable;
		alarmSource = alarmDestinations;
		this.indexTree = indexTree;
		
		return;
	}

	/**
	 * Uses a proxy template only to obtain the contextChooser column, then creates the slot table
	 * split by that chooser. indexTree starts as an empty TreeMap, so the first buildRows has no
	 * rejected rows to place.
	 */
	public static AlarmActionColumns create(Scope scope)
	{		 
		AllEventActionsTable template = (AllEventActionsTable)TableProxy.forClass(AllEventActionsTable.class);
		ColumnsProxyFactory factory = new ColumnsProxyFactory();
		ColumnRow chooser = template.contextChooser();
		AllEventActionsTable eventActions = (AllEventActionsTable)TableFactory.createSlotsAndNcc(scope, factory, chooser, Tables.EventActions.class, AllEventActionsTable.class);
		Scope root = scope.root();
		return (AlarmActionColumns)CombinedTable.create(AlarmActionColumns.class, new AlarmActionTableModel(eventActions, (Tables.EventActions)root.columns(Tables.EventActions.class), ComponentRegistry.forScope(scope), scope.memoryScalar(defaultKey, new TreeMap())));
	}

	/**
	 * Lists the four objects this model reads or writes: the event actions table, the component
	 * registry, the rejected-row map and the root columns.
	 */
	public Subscribable[] getSources()
	{
		return (new Subscribable[] {
			 table, alarmSource, indexTree, actions
		});
	}

	/**
	 * Row order follows the first appearance of each destination in the table, with rejected rows
	 * slotted in by their saved index. If a row throws while being read, it is printed and the
	 * loop goes on with the next row.
	 */
	private List buildRows(final AlarmActionColumns columns)
	{
		ArrayList destinations = new ArrayList();
		// Keyed by Destination so every context row of one destination merges into the same
		// ValueRow, while the destinations list keeps first-seen order.
		TreeMap rowsByDestination = new TreeMap();
		for(int i = 0; i < table.size2(); i++)
			try
			{
				IpAddress address = (IpAddress)table.getValue(i, MibDefinitions.eventActionUnit);
				ContextNumber context = ContextNumber.fromContextId(ContextId.fromString((String)table.contextName().getCell(i)));
				ByteArrayKey identity = (ByteArrayKey)table.identity().getCell(i);
				byte[] bytes = identity.getBytes();
				int output;
				// A one-byte identity is read from byte 0 and an eight-byte one from byte 7, the
				// layout encodeIndex writes; any other length gives output -1.
				switch(bytes.length)
				{
				case 1:
				{
					String rowKey = new StringBuffer().append("alarm.action.at.row").append(i + 1).append(Strings.rowKeySuffix.format(new String[0])).toString();
					assert rowKey != null;
					Tables.EventActions eventActions = table;
					if (eventActions != null)
						eventActions.setRowKey(rowKey);
					output = decodeLevel(bytes, 0);
					break;
				}

				case 8:
					output = decodeLevel(bytes, 7);
					break;

				default:
					output = -1;
					break;
				}
				Destination destination = new Destination(address, context, output, 0);
				// Linear lookup, so each destination enters the list once, at its first row.
				if(!destinations.contains(destination))
					destinations.add(destination);
				// Returns the row already stored for this destination, or stores and returns the
				// new one.
				ValueRow merged = (ValueRow)CollectionUtils.putIfAbsent(rowsByDestination, destination, new ValueRow());
				merged.setValue(columns.destIpAddress(), destination.getAddress());
				merged.setValue(columns.destOutput(), NumberUtil.boxInt(destination.getPort()));
				merged.setValue(columns.context(), destination.getProtocol());
				int threshold = ((Decimal)table.severityThreshold().getCell(i)).intValue();
				// Only the TERMINAL-context row carries the threshold: a nonzero value turns it
				// on, and a level and logic pair that ServicePriority.find cannot match shows as
				// terminal.
				if(ContextId.TERMINAL.equals(table.contextChooser().getCell(i)))
				{
					merged.setValue(columns.useSeverityThreshold(), DisplayFlags.box(threshold != 0));
					ServicePriority priority;
					if((priority = ServicePriority.find(threshold, ((Decimal)table.severityThresholdLogic().getCell(i)).intValue())) != null)
						merged.setValue(columns.severityThreshold(), priority);
					else
						merged.setValue(columns.severityThreshold(), ServicePriority.terminal);
				} else
				if(merged.getValue2(columns.useSeverityThreshold()) == null)
				{
					merged.setValue(columns.useSeverityThreshold(), DisplayFlags.box(false));
					merged.setValue(columns.severityThreshold(), ServicePriority.terminal);
				}
				// One entry per context, mapping the context to the alarm indices decoded from
				// that row's definition bytes.
				Map map = (Map)merged.putIfAbsent(columns.selectedAlarms(), new HashMap());
				map.put(table.contextChooser().getCell(i), AlarmActionTreeOperation.decodeIndices((ByteArrayKey)table.definition().getCell(i)));
				merged.setValue(columns.selectedAlarms(), map);
				// Recounted after every merged row, so the final value covers all contexts of the
				// destination seen so far.
				merged.setValue(columns.numAlarmsAsTriggers(), countTriggers((Map)merged.getValue2(columns.selectedAlarms())));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

		int i = 0;
		List list = new ArrayList();
		Set duplicates = new HashSet();
		// Collects the destinations of rejected rows so the surviving row for the same destination
		// gets the duplicate warning too.
		for(Iterator iterator = ((SortedMap)indexTree.getValue()).values().iterator(); iterator.hasNext();)
		{
			RowValues rejected = (RowValues)iterator.next();
			duplicates.add(new Destination((IpAddress)rejected.getValue2(columns.destIpAddress()), (ContextNumber)rejected.getValue2(columns.context()), ((Integer)rejected.getValue2(columns.destOutput())).intValue()));
		}

		for(Iterator iterator = destinations.iterator(); iterator.hasNext();)
		{
			Destination destination = (Destination)iterator.next();
			ValueRow merged = (ValueRow)rowsByDestination.get(destination);
			// Keep the rejected rows at the indices they were saved under.
			for(RowValues rejected = (RowValues)((SortedMap)indexTree.getValue()).get(NumberUtil.boxInt(i)); rejected != null; rejected = (RowValues)((SortedMap)indexTree.getValue()).get(NumberUtil.boxInt(i)))
			{
				list.add(rejected);
				i++;
			}

			merged.setValue(columns.index(), NumberUtil.boxInt(i));
			RowValues row = new RowValues(merged);
			SortedValueSet status = duplicates.contains(destination) ? new SortedValueSet(new TypedName(Level2.LEVEL_4, Strings.duplicateDestination.format(new String[0]))) : new SortedValueSet();
			list.add(row.withValue(columns.isValid(), status));
			i++;
		}
		// Rejected rows whose index lies past every built row are appended in index order.
		list.addAll(((SortedMap)indexTree.getValue()).tailMap(NumberUtil.boxInt(i)).values());
		return list;
	}

	/**
	 * Counts the selected alarm indices over all contexts except TERMINAL. Example: IDU with
	 * indices 3 and 5 plus a TERMINAL entry gives 2.
	 */
	private static Decimal countTriggers(Map map)
	{
		int count = 0;
		for(Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			ContextId context = (ContextId)iterator.next();
			if(context != ContextId.TERMINAL)
				count += ((List)map.get(context)).size();
		}

		return new Decimal(count);
	}

	/**
	 * Writes one table row per context, starting at table index i, and returns the next free
	 * index; three contexts from index 4 return 7.
	 */
	private int writeActions(AlarmActionColumns columns, int i, List contexts, RowValues currentRow)
	{
	  for(Iterator iterator = contexts.iterator(); iterator.hasNext();)
	  {
		  ContextId context = (ContextId)iterator.next();
		  ValueRow tableRow = new ValueRow();
		  tableRow.setValue(table.contextChooser(), context);
		  tableRow.setValue(table.unit(), currentRow.getValue2(columns.destIpAddress()));
		  // Eight bytes with destOutput in the last byte, which buildRows reads back through
		  // decodeLevel at position 7.
		  tableRow.setValue(table.identity(), new ByteArrayKey(encodeIndex(((Integer)currentRow.getValue2(columns.destOutput())).intValue())));
		  tableRow.setValue(table.contextName(), ((ContextNumber)currentRow.getValue2(columns.context())).getContextId().describe());
		  // With the threshold on, only the TERMINAL row gets a level and logic pair, a level of 0
		  // being written as high, and the other contexts get zeros and an empty index list. With
		  // it off, every context gets zeros and its own selected indices.
		  if(((Boolean)currentRow.getValue2(columns.useSeverityThreshold())).booleanValue())
		  {
		   	  ServicePriority priority = (ServicePriority)currentRow.getValue2(columns.severityThreshold());
		   	  if(context.equals(ContextId.TERMINAL))
			  {
				  if(priority.getLevel() == 0)
				  {
					  tableRow.setValue(table.severityThreshold(), new Decimal(ServicePriority.high.getLevel()));
					  tableRow.setValue(table.severityThresholdLogic(), new Decimal(ServicePriority.high.getKind()));
				  } else
				  {
					  tableRow.setValue(table.severityThreshold(), new Decimal(priority.getLevel()));
					  tableRow.setValue(table.severityThresholdLogic(), new Decimal(priority.getKind()));
				  }
			  } else
			  {
				  tableRow.setValue(table.severityThreshold(), Decimal.ZERO);
				  tableRow.setValue(table.severityThresholdLogic(), Decimal.ZERO);
			  }
		  	  if(context.equals(ContextId.TERMINAL))
		  		  tableRow.setValue(table.definition(), new ByteArrayKey(new byte[] {
		  				   -128
		  				 }));
		  	  else
		  		  tableRow.setValue(table.definition(), AlarmActionTreeOperation.encodeIndices(new ArrayList()));
		  } else
		  {
			  tableRow.setValue(table.severityThreshold(), Decimal.ZERO);
			  tableRow.setValue(table.severityThresholdLogic(), Decimal.ZERO);
			  List selected = (List)((Map)currentRow.getValue2(columns.selectedAlarms())).get(context);
			  tableRow.setValue(table.definition(), AlarmActionTreeOperation.encodeIndices(selected));
		  }
		  // Overwrite an existing table row, or append when the table is too short.
		  if(i < table.size2())
			  (new RowValues(tableRow)).loadRow(table, i);
		  else
			  table.addRow(new RowValues(tableRow));
		  
		  i++;
	  }
	  return i;
	}

	/**
	 * Row limit equal to the current size of the root-scope event actions columns.
	 */
	public Integer getLimit()
	{
		return NumberUtil.boxInt(actions.size2());
	}
  
	/**
	 * Reads the output number from an identity byte: 0 or 1 to 4, else -1.
	 */
	private static int decodeLevel(byte[] indexBytes, int index)
	{
		int level;
		// Masking with 0xFF reads the byte as unsigned, so a byte of -1 becomes 255 and falls
		// through to -1.
		if ((level = (int)indexBytes[index] & 0xFF) == 0)
			return 0;
		if (level >= 1 && level <= 4)
			return level;
		return -1;
	}

	/**
	 * Builds an eight byte identity with the output number in the last byte.
	 */
	static byte[] encodeIndex(int output)
	{
		byte identity[] = {
			 0, 0, 0, 0, 0, 0, 0, 0
		};
		// Only the low 8 bits of output are kept, e.g. 3 gives a last byte of 3.
		identity[7] = (byte)output;
		return identity;
	}

	/**
	 * The first row for each destination is written; later rows with the same destination are
	 * kept, flagged, under their position in currentRows. Example: rows 0 and 2 sharing one
	 * destination leave row 2 stored under key 2, and only row 0 advances j. Returns null.
	 */
	public List refineRows(List currentRows, Object o)
	{
		AlarmActionColumns columns = (AlarmActionColumns)o;
		int j = 0;
		int rowIndex = 0;
		Set written = new HashSet();
		SortedMap rejected = new TreeMap();
		// Context order for every written destination: visible components, then IDU, then
		// TERMINAL.
		List contexts = alarmSource.getVisibleComponents();
		contexts.add(ContextId.IDU);
		contexts.add(ContextId.TERMINAL);
		for(Iterator iterator = currentRows.iterator(); iterator.hasNext();)
		{
			RowValues row = (RowValues)iterator.next();
			Destination destination = new Destination((IpAddress)row.getValue2(columns.destIpAddress()), (ContextNumber)row.getValue2(columns.context()), ((Integer)row.getValue2(columns.destOutput())).intValue());
			if(written.contains(destination))
			{
				rejected.put(NumberUtil.boxInt(rowIndex), row.withValue(columns.isValid(), new SortedValueSet(new TypedName(Level2.LEVEL_4, Strings.duplicateDestination.format(new String[0])))));
			} else
			{
				j = writeActions(columns, j, contexts, row);
			}
			written.add(destination);
			rowIndex++;
		}

		// Remove table rows beyond those just written.
		while(j < table.size2()) 
		{
			// Removes from the end until exactly j rows remain, j being the count writeActions
			// reached.
			table.removeRow(table.size2() - 1);
		}
		// Saved so the next buildRows can place these rows back at the same indices.
		indexTree.setValue(rejected);
		return null;
	}

	public List lookupRows(Object o)
	{
		return  buildRows((AlarmActionColumns)o);
	}
}
