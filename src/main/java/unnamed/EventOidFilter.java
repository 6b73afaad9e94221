/*
 * Row filter that keeps the rows whose instance identifier, wrapped as an EventOID from its string
 * form, is in the static LineConfigPanel.eventOids collection.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import portal.publishers.Table;
import wmt.common.framework.EventOID;

//------------------------------------------------------------------------------
final class EventOidFilter implements RowFilter
{
	//--------------------------------------------------------------------------
	EventOidFilter( LineConfigPanel configPanel )
	{
		super();
	}


	//--------------------------------------------------------------------------
	public boolean applies( MutableTable row )
	{
		// A row with no instance value throws NullPointerException at toString.
		final ObjectIdentifier2 oid = (ObjectIdentifier2) row.getValue2( Table.INSTANCE_COLUMN);
		return LineConfigPanel.eventOids.contains( new EventOID( oid.toString() ) );
	}
}
