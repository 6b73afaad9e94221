package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler2
	implements FocusListener
{
	private IpAddressField owner;

	FocusHandler2(IpAddressField ipaddressfield)
	{
		owner = ipaddressfield;
	}

	/**
	 * Gaining focus selects the first octet; losing focus calls onEditStart.
	 */
	public final void focusGained(FocusEvent focusevent)
	{
		owner.selectFirstOctet();
	}

	public final void focusLost(FocusEvent focusevent)
	{
		owner.onEditStart();
	}
}
