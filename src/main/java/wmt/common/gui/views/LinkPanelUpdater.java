package wmt.common.gui.views;

import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ValueCell;

import unnamed.Pair;
import unnamed.Refreshable2;

/**
 * The link panel is enabled only while both the pair's first flag and the active profile flag
 * are set; a missing value counts as false.
 */
final class LinkPanelUpdater implements Refreshable2
{
	private LinkPluginConfigView2 owner;
	private Pair source;
	private ConstrainedAdaptor profile;

	LinkPanelUpdater( LinkPluginConfigView2 view, Pair pair, ConstrainedAdaptor profile )
	{
		owner = view;
		source = pair;
		this.profile = profile;
	}

	public void refresh()
	{
		ValueCell first = (ValueCell) source._x;
		boolean enabled = first.hasValue() && ((Boolean) first.getValue()).booleanValue()
			&& profile.hasValue() && ((Boolean) profile.getValue()).booleanValue();
		owner.linkPanel.setEnabled(enabled);
	}
}
