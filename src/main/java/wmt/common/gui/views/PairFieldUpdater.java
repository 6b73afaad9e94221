package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Pair;
import unnamed.Refreshable2;
import unnamed.RestrictedTextField;

/**
 * Shows the value of the pair's second cell in the field, or "?" while it has none.
 */
final class PairFieldUpdater implements Refreshable2
{
	private Pair source;
	private RestrictedTextField field;

	PairFieldUpdater( final Pair pair, final RestrictedTextField field )
	{
		source = pair;
		this.field = field;
	}

	public void refresh()
	{
		ValueCell value = (ValueCell) source._y;
		if (value.hasValue()) {
			field.setText( String.valueOf(value.getValue()) );
		} else {
			field.setText( "?" );
		}
	}
}
