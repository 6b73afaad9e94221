/*
 * Forwards each refresh to the highlight manager so that it rebuilds its connectors.
 */
package unnamed;

final class CallbackTrigger implements Refreshable2
{
	private CircuitHighlightManager owner;

	CallbackTrigger(CircuitHighlightManager adapterportpagehighlightbar)
	{
		owner = adapterportpagehighlightbar;
	}

	public void refresh()
	{
		owner.rebuildConnectors();
	}
}
