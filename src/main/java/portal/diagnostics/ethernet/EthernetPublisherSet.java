/*
 * Wraps the device's table in an OverlayTable that is shown only while port and channel rows are
 * present. It adds three derived columns: a label from the row instance, a converted port value,
 * and a connection state from the channel object. forPort and forTable return filtered views of
 * that same overlay, so every view carries these columns.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Checkable;
import portal.publishers.ColumnBinding;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedTableColumn;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class EthernetPublisherSet
{
	private final OverlayTable publisher;

	private static final ObjectDef[] portKeys = { MibDefinitions.PORT_OBJECT, MibDefinitions.CHANNEL_OBJECT };
	/**
	 * The public keys let callers read the label and connection-state columns; valueKey stays
	 * private.
	 */
	public static final Checkable ENTRY_KEY = new NamedColumn(false);
	
	private static Checkable valueKey = new NamedColumn(false); 
	public static final Checkable portKey = new NamedColumn(false);

    public EthernetPublisherSet(Scope scope)
	{
		// select(table, getKeys(portKeys)): the table is shown while the chooser's source is TRUE;
		// getKeys is TRUE while the terminal returns rows for the port keys (rowsPresent).
		Table sortedTable = TableChooser.create(scope.rowsPresent(portKeys), scope.tableAll(MibDefinitions.TABLE_OBJECT));
        
		publisher = new OverlayTable(sortedTable);

		// data columns
		publisher.addColumn(ENTRY_KEY, new ColumnBinding(Table.INSTANCE_COLUMN, new VcLabelFormatter(this)));
		publisher.addColumn(valueKey, new ColumnBinding(MibDefinitions.PORT_OBJECT, new ReflectiveConverter(AggregationPath.class)));
		publisher.addColumn(portKey, new ColumnBinding(MibDefinitions.CHANNEL_OBJECT, new ValueConverter2(ConnectionStateType.stateType)));
	}

	public final Table forPort(ValueCell portKey)
	{
		PublishedTableColumn primary = new PublishedTableColumn(publisher, MibDefinitions.PORT_OBJECT, portKey);
		return FilteredTable.filter(publisher, primary);
	}

	/**
	 * Filters in two stages: rows are first filtered on the port object against primaryKey with
	 * HasZeroFilter, then the survivors are filtered on the portKey column with NotEqualFilter.
	 */
	public final Table forTable(Table primaryKey)
	{
		PublishedTableColumn primary = new PublishedTableColumn(publisher, MibDefinitions.PORT_OBJECT, primaryKey, new HasZeroFilter(this, primaryKey));
		Table publisher2 = FilteredTable.filter(publisher, primary);

		PublishedTableColumn primary2 = new PublishedTableColumn(publisher2, EthernetPublisherSet.portKey, primaryKey, new NotEqualFilter(this));
		publisher2 = FilteredTable.filter(publisher2, primary2);
		return publisher2;
	}
}
