package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Sends every kind of document change to the same valueChanged call, so the listener cannot tell
 * insert, remove and attribute changes apart.
 */
final class DocumentChangeForwarder implements DocumentListener
{

	private Action2 owner = null;

	DocumentChangeForwarder(final Action2 handler)
	{
		owner = handler;
	}

	public void changedUpdate(final DocumentEvent event)
	{
		owner.valueChanged();
	}

	public void insertUpdate(final DocumentEvent event)
	{
		owner.valueChanged();
	}

	public void removeUpdate(final DocumentEvent event)
	{
		owner.valueChanged();
	}
}
