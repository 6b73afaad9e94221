/*
 * Groups the rows of the ports node into a HashMap from each row's default LAG index to a set of
 * slots. The rows are read through a view of the ports node.
 */
package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import portal.publishers.MutableTable;
import portal.publishers.Operation2;
import portal.publishers.PublisherUpdater;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.CollectionUtils;
import unnamed.NumberUtil;
import unnamed.SendRadioObjectTask;
import unnamed.ShelfSlot;

final class PortsByIndexOperation implements Operation2
{
	private Table portsNode;
	private ValueCell selectedPortsSource;
	
	// Maps each non-zero default LAG index of the ports node to the
	// set of slots with that index. When ports are selected, the
	// 5th channel stands for all selected ports.

				// ****************************
				// Constructor
				// ****************************

	PortsByIndexOperation( Table portsNode, ValueCell selectedPortsSource )
	{
		super();
		this.portsNode = portsNode;
		this.selectedPortsSource = selectedPortsSource;
	}

				// ****************************
				// Operation2 Implementation
				// ****************************

	public Object operate()
	{
		HashMap result = new HashMap();

		MutableTable defaultPort;
		int defaultLag;

		for(Iterator i = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(portsNode)); i.hasNext();)
		{
			defaultPort = (MutableTable)i.next();

			// The default-LAG index is taken from the row's default range set through
			// singleRangeMin. A zero index skips the row.
			defaultLag = TagPublishers.singleRangeMin((SortedSet)defaultPort.getValue2(TagPublishers.defaultKey));

			if(defaultLag != 0 )
			{
				// The base slot is used, so channels on the same slot share one entry.
				ShelfSlot slot = ((ShelfSlot)defaultPort.getValue2(EthernetPortPublishers.portColumn)).getBaseSlot();
			
				if( ((Set)selectedPortsSource.getValue()).size() > 0 && ShelfSlot.getFifthChannel().equals(slot) )
				{
					((Set)CollectionUtils.putIfAbsent(result, NumberUtil.boxInt(defaultLag),
								       new HashSet())).addAll((Collection)selectedPortsSource.getValue());
				}
				else
					((Set)CollectionUtils.putIfAbsent(result, NumberUtil.boxInt(defaultLag),
								new HashSet())).add(slot);
			}
		}
		// An index gets a key only if at least one row carries it, so the map is empty when every
		// row's index is zero.
		return result;
	}

}
