/*
 * Refresh callback that reads two Boolean sources into the owning view's alternate and secondary
 * mode flags. It then asks the view to update its visibility.
 */
package wmt.common.gui.views;

import portal.publishers.ConstrainedAdaptor;

import unnamed.Refreshable2;

/**
 * the callback used to update the display flags
 */
final class FlagUpdater implements Refreshable2
{
	private ConstrainedAdaptor first;
	private ConstrainedAdaptor second;
	private LinkPluginConfigView2 owner;

	FlagUpdater( LinkPluginConfigView2 view, ConstrainedAdaptor firstSource, ConstrainedAdaptor secondSource )
	{
		owner = view;
		first = firstSource;
		second = secondSource;
	}

	public void refresh()
	{
		// A source with no value counts as false, because hasValue is checked before the value is
		// read.
		owner.alternateMode = first.hasValue() && (boolean)(Boolean)first.getValue();
		owner.secondaryMode = second.hasValue() && (boolean)(Boolean)second.getValue();
		owner.updateVisibility();
	}
}
