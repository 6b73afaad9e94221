package portal.status.ip;

import portal.publishers.Checkable;
import portal.publishers.ColumnValueGetter;
import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import portal.publishers.TableProxy;

import unnamed.InterfaceType;
import unnamed.ConnectionDescription;
import unnamed.ObjectFilter;

/**
 * Filters rows in the interface grid by interface type.
 * 
 */
final class InterfaceTypeFilter implements RowFilter, ObjectFilter {
	private final Checkable ipInterfaceColumn;
	private final InterfaceType interfaceType;
	
	public InterfaceTypeFilter(final InterfaceType interfaceType) {
		// A proxy of the table is used only to obtain the column handle, so the filter needs no
		// live table.
		this.ipInterfaceColumn = ((IpInterfacesTable)TableProxy.createProxy(IpInterfacesTable.class)).ipInterface();
		this.interfaceType = interfaceType;
	}
	
	
	public boolean applies(MutableTable row) {
		return ((ConnectionDescription)row.getValue2(ipInterfaceColumn)).getInterfaceType() == interfaceType;		
	}

	/**
	 * Rows given as plain objects (a table's row or its RowValues) are tested the same way.
	 */
	public boolean applies(Object row) {
		return ((ConnectionDescription)((ColumnValueGetter)row).getValue2(ipInterfaceColumn)).getInterfaceType() == interfaceType;
	}
}
