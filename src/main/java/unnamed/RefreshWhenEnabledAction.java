/*
 * On refresh, recomputes the manager's highlights only while its model factory reports enabled.
 */
package unnamed;

final class RefreshWhenEnabledAction implements Refreshable2
{
	private CircuitHighlightManager owner;

	RefreshWhenEnabledAction(CircuitHighlightManager adapterportpagehighlightbar)
	{
		owner = adapterportpagehighlightbar;
	}

	public void refresh()
	{
		if (owner.modelFactory.isEnabled())
		{
			CircuitHighlightManager.refreshHighlights(owner);
		}
	}
}
