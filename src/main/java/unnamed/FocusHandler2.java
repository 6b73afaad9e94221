package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler2
	implements FocusListener
{
	private IpAddressField owner;

	FocusHandler2(IpAddressField field)
	{
		owner = field;
	}

	/**
	 * Gaining focus selects the first octet; losing focus calls onEditStart.
	 */
	public final void focusGained(FocusEvent e)
	{
		owner.selectFirstOctet();
	}

	public final void focusLost(FocusEvent e)
	{
		owner.onEditStart();
	}
}
