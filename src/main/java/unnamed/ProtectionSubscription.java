/*
 * Value cell holding one context id in a CompositePublisher2 set at construction, forwarding
 * subscribe, unsubscribe, isReady and isSettled to it. update is passed on to the given source;
 * setValue always refuses with false, isPending is always false and getStatus always returns
 * MessageBundle.EMPTY.
 */
package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * A read-only value cell holding a context id;
 * updates are delegated to the given source.  */
public final class ProtectionSubscription implements ValueCell
{
    private final Updatable source;
    private final CompositePublisher2 publisher =
        new CompositePublisher2();

    public ProtectionSubscription(final ContextId contextId, final Updatable source)
    {
        this.source = source;
        this.publisher.setValueOrClear(contextId);
    }

    public final void subscribe(final Refreshable2 subscriber)
    {
        this.publisher.subscribe(subscriber);
    }

    public final void unsubscribe(final Refreshable2 subscriber)
    {
        this.publisher.unsubscribe(subscriber);
    }

    public final boolean isReady()
    {
        return this.publisher.isReady();
    }

    public final void update()
    {
        this.source.update();
    }

	public final boolean isSettled() 
	{
		return this.publisher.isSettled();
	}

	public final boolean isPending() 
	{
		return false;
	}

	public final MessageBundle getStatus() 
	{
		return MessageBundle.EMPTY;
	}

	public final boolean setValue(final Object obj) 
	{
		return false;
	}

	public final Object getValue() 
	{
        // This class sets the publisher only in the constructor, so the cast sees the
        // constructor's context id.
        return (ContextId) this.publisher.peekValue();
	}
}
