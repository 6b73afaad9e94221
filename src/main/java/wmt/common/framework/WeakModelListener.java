/*
 * Forwards model changes to a weakly held listener, so the wrapper does not keep it alive; once it
 * is collected, events are dropped.
 */
package wmt.common.framework;

import java.lang.ref.WeakReference;

public final class WeakModelListener implements ModelChangeListener
{
	private final WeakReference listenerRef;

	public WeakModelListener(ModelChangeListener other)
	{
		listenerRef = new WeakReference(other);
	}

	public final void modelChanged(AttributeEvent e)
	{
		// The reference is read once into a local, so the listener cannot be collected between the
		// null check and the call.
		ModelChangeListener listener = (ModelChangeListener) listenerRef.get();
		if (listener != null)
			listener.modelChanged(e);
	}
}
