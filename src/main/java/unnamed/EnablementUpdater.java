/*
 * On each refresh, expands the panel's raised nodes and enables its four tree buttons only when
 * the source has settled to true. An unsettled or false source leaves the nodes alone and disables
 * all four buttons.
 */
package unnamed;

import portal.publishers.ValueCell;

final class EnablementUpdater
	implements Refreshable2
{
	private ValueCell enabledSource;
	private AlarmTreePanel owner;

	EnablementUpdater(final AlarmTreePanel owner, final ValueCell enabledSource)
	{
		this.owner = owner;
		this.enabledSource = enabledSource;
	}

	public final void refresh()
	{
		// isSettled is checked first, so the value is read and cast to Boolean only once it has
		// settled.
		if (this.enabledSource.isSettled() && ((Boolean) this.enabledSource.getValue()).booleanValue())
		{
			AlarmTreePanel.expandRaisedNodes(this.owner);
		}
		final boolean enabled = this.enabledSource.isSettled() && ((Boolean) this.enabledSource.getValue()).booleanValue();
		this.owner.expandButton.setEnabled(enabled);
		this.owner.collapseButton.setEnabled(enabled);
		this.owner.nextButton.setEnabled(enabled);
		this.owner.refreshButton.setEnabled(enabled);
	}
}
