package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener3
	implements DocumentListener
{
	private IpAddressField owner;

	DocumentChangeListener3(IpAddressField field)
	{
		owner = field;
	}

	/**
	 * Inserts, removals and attribute changes all trigger the same update of the owner, so any
	 * edit counts.
	 */
	public final void insertUpdate(DocumentEvent e)
	{
		IpAddressField.checkText(owner);
	}

	public final void removeUpdate(DocumentEvent e)
	{
		IpAddressField.checkText(owner);
	}

	public final void changedUpdate(DocumentEvent e)
	{
		IpAddressField.checkText(owner);
	}
}
