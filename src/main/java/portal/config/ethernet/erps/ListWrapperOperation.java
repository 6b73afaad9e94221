/*
 * Wraps the current list from the source cell in a new MaintEndPointValidator each time operate
 * runs.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ListWrapperOperation implements Operation2
{
	private ValueCell listSource;
	
	ListWrapperOperation( ValueCell listSource)
	{
		super();
		this.listSource = listSource;
	}

	public Object operate()
	{
		return new MaintEndPointValidator( (List) listSource.getValue());
	}
}
