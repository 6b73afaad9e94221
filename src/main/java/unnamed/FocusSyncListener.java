/*
 * Ties focus to a ValidatedField2: gaining focus validates its input, and losing focus commits it,
 * through the field's static helpers.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusSyncListener implements FocusListener
{
	private ValidatedField2 owner;

	FocusSyncListener(final ValidatedField2 owner)
	{
		this.owner = owner;
	}

	public final void focusGained(final FocusEvent event)
	{
		ValidatedField2.validateInput(this.owner);
	}

	public final void focusLost(final FocusEvent event)
	{
		ValidatedField2.commitInput(this.owner);
	}
}
