/*
 * Row filter that keeps only the rows whose instance identifier, converted by ShelfSlot.fromKey,
 * names a physical port.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowFilter;

final class ProtocolFilter2 implements RowFilter
{
	public boolean applies( MutableTable row )
	{
		final ObjectIdentifier2 objectId = (ObjectIdentifier2) row.getValue2( RadioPublishedTable.instanceColumn );
		final ShelfSlot port = ShelfSlot.fromKey( objectId );
		final boolean isPhysical = port.isPhysicalPort();
		return isPhysical;
	}
}
