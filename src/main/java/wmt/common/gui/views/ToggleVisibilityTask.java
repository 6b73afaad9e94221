package wmt.common.gui.views;

import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * Defines the logic used to compute the visible state of each label
 */
final class ToggleVisibilityTask implements Refreshable2
{
	/**
	 * the primary source
	 */
	private unnamed.Pair source;

	/**
	 * the secondary source
	 */
	private ConstrainedAdaptor publisher;

	/**
	 * The parent to call when the redraw is required
	 */
	private LinkPluginConfigView2 owner;

	/**
	 * creates a new display companion for updates
	 *
	 * @param view the parent to call when the repaint is required
	 * @param pair one source switch
	 * @param adaptor the other source switch
	 */
	ToggleVisibilityTask( final LinkPluginConfigView2 view, final unnamed.Pair pair, final ConstrainedAdaptor adaptor )
	{
		owner = view;
		source = pair;
		publisher = adaptor;
	}

	/**
	 * shows one of the two labels depending on both switches
	 */
	public void refresh()
	{
		// A missing value counts as false for both switches.
		boolean isPrimary = ((ValueCell)source._x).hasValue() && (Boolean)((ValueCell)source._x).getValue();
		boolean isSecondary = publisher.hasValue() && (Boolean)publisher.getValue();

		// At most one label is shown. Both are hidden when the primary switch is off.
		owner.primaryLabel.setVisible( isPrimary && !isSecondary );
		owner.secondaryLabel.setVisible( isPrimary && isSecondary );

		owner.updateVisibility();
	}
}
