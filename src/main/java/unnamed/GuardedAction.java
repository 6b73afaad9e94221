package unnamed;

/**
 * Removes the viewer's matched ports on refresh, and only while the condition is set.
 */
final class GuardedAction implements Refreshable2
{
	private PortPairConnector target;
	private portal.publishers.StandardCollector condition;

	GuardedAction(PortPairConnector viewer, portal.publishers.StandardCollector condition)
	{
		target = viewer;
		this.condition = condition;
	}

	public void refresh()
	{
		if (condition.isSet())
		{
			target.removeMatchedPorts();
		}
	}
}
