/*
 * A model change listener that does nothing on events; the service passed to it is not stored.
 */
package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class NoOpModelListener
	implements ModelChangeListener
{

	private NoOpModelListener(OutdoorUnitService service, byte unused)
	{
	}

	public void modelChanged(AttributeEvent event)
	{
	}

	NoOpModelListener(OutdoorUnitService service)
	{
		this(service, (byte) 0);
	}
}
