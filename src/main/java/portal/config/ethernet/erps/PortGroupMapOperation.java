package portal.config.ethernet.erps;

import java.util.HashMap;

import portal.publishers.Operation2;
import portal.publishers.Table;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.Strings;

/**
 * An operation that maps the PortGroup of each row of the ports table
 * whose channel is central to the central label.
 */
final class PortGroupMapOperation implements Operation2
{
	private Table portsNode;
	
				// ****************************
				// Constructor
				// ****************************
	
	PortGroupMapOperation(Table portsNode)
	{
		super();
		this.portsNode = portsNode;
	}

				// ****************************
				// Operation2 implementation
				// ****************************

	public Object operate()
	{
		HashMap result = new HashMap();
		ProtectedChannel mainChannel;
		PortGroup group;

		for(int row = 0 ; row < portsNode.getRowCount(); row++)
		{
			group = (PortGroup)portsNode.getValue(row,ErpsUtil.pgFilter);
			mainChannel = (ProtectedChannel)
				portsNode.getValue(row,EthernetPortPublishers.portColumn);

			// Rows whose channel is not central add no entry, so lookups for their groups give
			// null.
			if(mainChannel.isCentral())
			{
				result.put(group, Strings.centralLabel);
			}
		}
		return result;
	}
}
