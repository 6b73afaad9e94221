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
	 * Event actions rows this model reads from and writes back to; one visible row may span
	 * several of these, one per context.
	 */
	private final AllEventActionsTable table;
	private final ComponentRegistry alarmSource;
	// Rows rejected as duplicate destinations, keyed by row index.
	private final ValueCell indexTree;
    static final IpAddress defaultIp = IpAddress.parse("0.0.0.0", IpAddressType.ip);
    static final RowAccessor defaultPublisher = new DefaultValueProvider();
    private static final EmptyMarker defaultKey = new EmptyMarker();
	private final Tables.EventActions actions;

	private AlarmActionTableModel(AllEventActionsTable eventActions,
								  Tables.EventActions actionTable,
								  ComponentRegistry alarmDestinations,
							 	  ValueCell indexTree)
	{
		// These components are built and dropped; only the four assignments below keep state.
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

	public static AlarmActionColumns create(Scope scope)
	{		 
		AllEventActionsTable template = (AllEventActionsTable)TableProxy.forClass(AllEventActionsTable.class);
		ColumnsProxyFactory factory = new ColumnsProxyFactory();
		ColumnRow chooser = template.contextChooser();
		AllEventActionsTable eventActions = (AllEventActionsTable)TableFactory.createSlotsAndNcc(scope, factory, chooser, Tables.EventActions.class, AllEventActionsTable.class);
		Scope root = scope.root();
		// The index tree starts as an empty TreeMap held under a fixed key, so every row starts
		// with no rejected duplicates.
		return (AlarmActionColumns)CombinedTable.create(AlarmActionColumns.class, new AlarmActionTableModel(eventActions, (Tables.EventActions)root.columns(Tables.EventActions.class), ComponentRegistry.forScope(scope), scope.memoryScalar(defaultKey, new TreeMap())));
	}

	/**
	 * The rows are rebuilt when any of these four sources changes.
	 */
	public Subscribable[] getSources()
	{
		return (new Subscribable[] {
			 table, alarmSource, indexTree, actions
		});
	}

	/**
	 * Merges table rows that share a destination into one display row, then puts the rejected rows
	 * back at their saved indices.
	 */
	private List buildRows(final AlarmActionColumns columns)
	{
		ArrayList arraylist = new ArrayList();
		TreeMap treemap = new TreeMap();
		// A row that throws while being read is printed and skipped, so one bad row never hides
		// the rest.
		for(int i = 0; i < table.size2(); i++)
			try
			{
				IpAddress ipaddress = (IpAddress)table.getValue(i, MibDefinitions.eventActionUnit);
				ContextNumber contextnumber = ContextNumber.fromContextId(ContextId.fromString((String)table.contextName().getCell(i)));
				ByteArrayKey bytearraykey = (ByteArrayKey)table.identity().getCell(i);
				byte[] bytes = bytearraykey.getBytes();
				int output;
				// A one byte identity holds the output in byte 0 and an eight byte identity holds
				// it in byte 7; any other length gives output -1.
				switch(bytes.length)
				{
				case 1:
				{
					String rowKey = new StringBuffer().append("alarm.action.at.row").append(i + 1).append(Strings.rowKeySuffix.format(new String[0])).toString();
					assert rowKey != null;
					Tables.EventActions tables$eventactions = table;
					if (tables$eventactions != null)
						tables$eventactions.setRowKey(rowKey);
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
				// Rows with the same address, context and output map to one Destination, so their
				// settings merge into one ValueRow.
				Destination destination = new Destination(ipaddress, contextnumber, output, 0);
				// The list keeps first-seen order, which the TreeMap keyed by destination would
				// lose.
				if(!arraylist.contains(destination))
					arraylist.add(destination);
				ValueRow rowvalues = (ValueRow)CollectionUtils.putIfAbsent(treemap, destination, new ValueRow());
				rowvalues.setValue(columns.destIpAddress(), destination.getAddress());
				rowvalues.setValue(columns.destOutput(), NumberUtil.boxInt(destination.getPort()));
				rowvalues.setValue(columns.context(), destination.getProtocol());
				int l = ((Decimal)table.severityThreshold().getCell(i)).intValue();
				// Only the terminal context row carries the threshold; a non-terminal row sets
				// defaults just when no terminal row has filled them yet.
				if(ContextId.TERMINAL.equals(table.contextChooser().getCell(i)))
				{
					rowvalues.setValue(columns.useSeverityThreshold(), DisplayFlags.box(l != 0));
					ServicePriority servicepriority;
					// A level and logic pair that matches no priority is shown as terminal.
					if((servicepriority = ServicePriority.find(l, ((Decimal)table.severityThresholdLogic().getCell(i)).intValue())) != null)
						rowvalues.setValue(columns.severityThreshold(), servicepriority);
					else
						rowvalues.setValue(columns.severityThreshold(), ServicePriority.terminal);
				} else
				if(rowvalues.getValue2(columns.useSeverityThreshold()) == null)
				{
					rowvalues.setValue(columns.useSeverityThreshold(), DisplayFlags.box(false));
					rowvalues.setValue(columns.severityThreshold(), ServicePriority.terminal);
				}
				// The selected alarms map is keyed by context, so each merged table row adds its
				// own entry.
				Map map = (Map)rowvalues.putIfAbsent(columns.selectedAlarms(), new HashMap());
				map.put(table.contextChooser().getCell(i), AlarmActionTreeOperation.decodeIndices((ByteArrayKey)table.definition().getCell(i)));
				rowvalues.setValue(columns.selectedAlarms(), map);
				rowvalues.setValue(columns.numAlarmsAsTriggers(), countTriggers((Map)rowvalues.getValue2(columns.selectedAlarms())));
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}

		int i = 0;
		List list = new ArrayList();
		Set duplicates = new HashSet();
		// Destinations of rejected rows; a kept row with the same destination is flagged as a
		// duplicate too.
		for(Iterator iterator = ((SortedMap)indexTree.getValue()).values().iterator(); iterator.hasNext();)
		{
			RowValues rowvalues = (RowValues)iterator.next();
			duplicates.add(new Destination((IpAddress)rowvalues.getValue2(columns.destIpAddress()), (ContextNumber)rowvalues.getValue2(columns.context()), ((Integer)rowvalues.getValue2(columns.destOutput())).intValue()));
		}

		for(Iterator iterator = arraylist.iterator(); iterator.hasNext();)
		{
			Destination destination1 = (Destination)iterator.next();
			ValueRow rowvalues1 = (ValueRow)treemap.get(destination1);
			// Keep the rejected rows at the indices they were saved under.
			for(RowValues rowvalues2 = (RowValues)((SortedMap)indexTree.getValue()).get(NumberUtil.boxInt(i)); rowvalues2 != null; rowvalues2 = (RowValues)((SortedMap)indexTree.getValue()).get(NumberUtil.boxInt(i)))
			{
				list.add(rowvalues2);
				i++;
			}

			// The kept row takes the first index not held by a rejected row, e.g. with rejected
			// rows at 0 and 1 it gets 2.
			rowvalues1.setValue(columns.index(), NumberUtil.boxInt(i));
			RowValues row = new RowValues(rowvalues1);
			SortedValueSet status = duplicates.contains(destination1) ? new SortedValueSet(new TypedName(Level2.LEVEL_4, Strings.duplicateDestination.format(new String[0]))) : new SortedValueSet();
			list.add(row.withValue(columns.isValid(), status));
			i++;
		}
		// Rejected rows indexed past the last kept row are added at the end, in index order.
		list.addAll(((SortedMap)indexTree.getValue()).tailMap(NumberUtil.boxInt(i)).values());
		return list;
	}

	/**
	 * Sums the alarms selected for each context, leaving out the terminal context.
	 */
	private static Decimal countTriggers(Map map)
	{
		int i = 0;
		for(Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			ContextId contextid = (ContextId)iterator.next();
			if(contextid != ContextId.TERMINAL)
				i += ((List)map.get(contextid)).size();
		}

		return new Decimal(i);
	}

	/**
	 * Writes one table row per context for this display row, starting at table row i, and returns
	 * the next free table row.
	 */
	private int writeActions(AlarmActionColumns columns, int i, List contexts, RowValues currentRow)
	{
	  for(Iterator iterator = contexts.iterator(); iterator.hasNext();)
	  {
		  ContextId context = (ContextId)iterator.next();
		  ValueRow rowvalues = new ValueRow();
		  rowvalues.setValue(table.contextChooser(), context);
		  rowvalues.setValue(table.unit(), currentRow.getValue2(columns.destIpAddress()));
		  rowvalues.setValue(table.identity(), new ByteArrayKey(encodeIndex(((Integer)currentRow.getValue2(columns.destOutput())).intValue())));
		  rowvalues.setValue(table.contextName(), ((ContextNumber)currentRow.getValue2(columns.context())).getContextId().describe());
		  if(((Boolean)currentRow.getValue2(columns.useSeverityThreshold())).booleanValue())
		  {
		   	  ServicePriority servicepriority = (ServicePriority)currentRow.getValue2(columns.severityThreshold());
		   	  // With the threshold on, only the terminal row holds it, and a level 0 priority is
		   	  // stored as high.
		   	  if(context.equals(ContextId.TERMINAL))
			  {
				  if(servicepriority.getLevel() == 0)
				  {
					  rowvalues.setValue(table.severityThreshold(), new Decimal(ServicePriority.high.getLevel()));
					  rowvalues.setValue(table.severityThresholdLogic(), new Decimal(ServicePriority.high.getKind()));
				  } else
				  {
					  rowvalues.setValue(table.severityThreshold(), new Decimal(servicepriority.getLevel()));
					  rowvalues.setValue(table.severityThresholdLogic(), new Decimal(servicepriority.getKind()));
				  }
			  } else
			  {
				  rowvalues.setValue(table.severityThreshold(), Decimal.ZERO);
				  rowvalues.setValue(table.severityThresholdLogic(), Decimal.ZERO);
			  }
		  	  // With the threshold on, the terminal row gets a fixed one byte definition and other
		  	  // contexts get an empty alarm list.
		  	  if(context.equals(ContextId.TERMINAL))
		  		  rowvalues.setValue(table.definition(), new ByteArrayKey(new byte[] {
		  				   -128
		  				 }));
		  	  else
		  		  rowvalues.setValue(table.definition(), AlarmActionTreeOperation.encodeIndices(new ArrayList()));
		  } else
		  {
			  // With the threshold off, the selected alarms for this context are written and the
			  // threshold fields are zero.
			  rowvalues.setValue(table.severityThreshold(), Decimal.ZERO);
			  rowvalues.setValue(table.severityThresholdLogic(), Decimal.ZERO);
			  List list1 = (List)((Map)currentRow.getValue2(columns.selectedAlarms())).get(context);
			  rowvalues.setValue(table.definition(), AlarmActionTreeOperation.encodeIndices(list1));
		  }
		  // Overwrite an existing table row, or append when the table is too short.
		  if(i < table.size2())
			  (new RowValues(rowvalues)).loadRow(table, i);
		  else
			  table.addRow(new RowValues(rowvalues));
		  
		  i++;
	  }
	  // Each call adds contexts.size() to i, so rows from later display rows never overlap.
	  return i;
	}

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
		// The byte is read as unsigned, so 0x80 and above become 128 to 255 and give -1.
		if ((level = (int)indexBytes[index] & 0xFF) == 0)
			return 0;
		if (level >= 1 && level <= 4)
			return level;
		return -1;
	}

	/**
	 * Builds an eight byte identity with the output number in the last byte.
	 */
	static byte[] encodeIndex(int i)
	{
		byte abyte0[] = {
			 0, 0, 0, 0, 0, 0, 0, 0
		};
		// Only the low 8 bits of i are kept, e.g. 3 gives a last byte of 3.
		abyte0[7] = (byte)i;
		return abyte0;
	}

	/**
	 * Writes the edited rows back to the table; always returns null.
	 */
	public List refineRows(List currentRows, Object o)
	{
		AlarmActionColumns columns = (AlarmActionColumns)o;
		int j = 0;
		int rowIndex = 0;
		Set hashset = new HashSet();
		SortedMap treemap = new TreeMap();
		// IDU and terminal are added so each destination gets a row for them as well.
		List contexts = alarmSource.getVisibleComponents();
		contexts.add(ContextId.IDU);
		contexts.add(ContextId.TERMINAL);
		for(Iterator iterator = currentRows.iterator(); iterator.hasNext();)
		{
			RowValues rowvalues = (RowValues)iterator.next();
			Destination destination = new Destination((IpAddress)rowvalues.getValue2(columns.destIpAddress()), (ContextNumber)rowvalues.getValue2(columns.context()), ((Integer)rowvalues.getValue2(columns.destOutput())).intValue());
			// A repeated destination is not written but kept in the index tree under its row
			// position, flagged as a duplicate.
			if(hashset.contains(destination))
			{
				treemap.put(NumberUtil.boxInt(rowIndex), rowvalues.withValue(columns.isValid(), new SortedValueSet(new TypedName(Level2.LEVEL_4, Strings.duplicateDestination.format(new String[0])))));
			} else
			{
				j = writeActions(columns, j, contexts, rowvalues);
			}
			hashset.add(destination);
			rowIndex++;
		}

		// Remove table rows beyond those just written.
		while(j < table.size2()) 
		{
			table.removeRow(table.size2() - 1);
		}
		// The index tree is replaced, not merged, so rejected rows from an earlier edit are
		// dropped unless rejected again.
		indexTree.setValue(treemap);
		return null;
	}

	public List lookupRows(Object o)
	{
		return  buildRows((AlarmActionColumns)o);
	}
}
