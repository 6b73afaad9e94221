package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Sends every kind of document change to the same handleChange call, so the handler cannot tell
 * insert, remove and attribute changes apart.
 */
final class DocumentChangeForwarder implements DocumentListener
{

	private ChangeHandler owner = null;

	DocumentChangeForwarder(final ChangeHandler handler)
	{
		owner = handler;
	}

	public void changedUpdate(final DocumentEvent event)
	{
		owner.handleChange();
	}

	public void insertUpdate(final DocumentEvent event)
	{
		owner.handleChange();
	}

	public void removeUpdate(final DocumentEvent event)
	{
		owner.handleChange();
	}
}
