/*
 * Refresh callback that writes the pair's second value, divided by 100, to both price labels, or
 * "?" when that value is empty.
 */
package wmt.common.gui.views;

import java.text.DecimalFormat;

import unnamed.Decimal;
import unnamed.Refreshable2;

/**
 * updates the displayed labels on the dialog
 */
final class PriceLabelUpdater implements Refreshable2
{
	private unnamed.Pair source;
	private LinkPluginConfigView2 owner;

	PriceLabelUpdater( final LinkPluginConfigView2 view, final unnamed.Pair pair )
	{
		owner = view;
		source = pair;
	}

	public void refresh()
	{
		portal.publishers.ValueCell bo;
		
		bo = (portal.publishers.ValueCell) source._y;
		
		if (bo.hasValue()) {
			// For example, a stored 1250 shows as 12.50; the "#.00" pattern drops a zero integer
			// part, so 5 shows as .05.
			double value = ((Decimal)bo.getValue()).doubleValue() / 100;
			owner.secondaryLabel.setText( new DecimalFormat("#.00").format(value) );
			owner.primaryLabel.setText( new DecimalFormat("#.00").format(value) );
		} else {
			owner.primaryLabel.setText( "?" );
			owner.secondaryLabel.setText( "?" );
		}
	}
}
