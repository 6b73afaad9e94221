/*
 * Caches proxy publishers by source and forwarding models by delegate, and exposes a composite
 * publisher whose boolean value starts false. Each first-time entry in either map rebinds the
 * composite to every key of both maps with the change dispatcher, so a change in any cached source
 * reaches it. Subscriptions, readiness and settledness go straight to the composite. The value
 * cannot be set from outside, since setValue always returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

final class CachingPublisher implements ValueCell {

	final CompositePublisher2 publisher = new CompositePublisher2();
	final Map proxyCache = new HashMap(), forwardingCache = new HashMap();
	private final Refreshable2 dispatcher;

	public CachingPublisher() {
		PublisherTransactionManager.current();
		dispatcher =
				PublisherTransactionManager.wrapChange(new ConnectionStatusUpdater(this));
		publisher.setValue(DisplayFlags.box(false));
	}

	public final ValueCell cacheProxy(ProxyPublisher pp) {
		ProxyPublisher fa;
		// A proxy already cached for the same source is returned and the new one is dropped; only
		// a new source causes a rebind.
		if ((fa = (ProxyPublisher)proxyCache.get(pp.getSource())) != null)
			return fa;
		else {
			proxyCache.put(pp.getSource(), pp);
			fa = pp;
			notifyChanged();
			return fa;
		}
	}

	private void notifyChanged() {
		List list = new ArrayList();
		list.addAll(proxyCache.keySet());
		list.addAll(forwardingCache.keySet());
		// Keys from both maps go into a Subscribable array, so any source or delegate stored in
		// either map must be Subscribable or toArray throws ArrayStoreException.
		publisher.bind((Subscribable[]) list.toArray(new Subscribable[] {}),
									 dispatcher);
	}

	public final ForwardingModel cacheForwarding(ForwardingModel us) {
		ForwardingModel cached;
		// Same rule as cacheProxy: the first model seen for a delegate wins.
		if ((cached = (ForwardingModel)forwardingCache.get(us.getDelegate())) != null)
			return cached;
		else {
			forwardingCache.put(us.getDelegate(), us);
			notifyChanged();
			return us;
		}
	}

	public final MessageBundle getStatus() {
		return MessageBundle.EMPTY;
	}

	public final boolean isSettled() {
		return publisher.isSettled();
	}

	public final boolean isPending() {
		return false;
	}

	public final void subscribe(Refreshable2 refreshable) {
		publisher.subscribe(refreshable);
	}

	public final boolean isReady() {
		return publisher.isReady();
	}

	public final void unsubscribe(Refreshable2 refreshable) {
		publisher.unsubscribe(refreshable);
	}

	final void fire() {
		// Runs the same refreshable the composite is bound with, without waiting for a source
		// change.
		dispatcher.refresh();
	}

	public final boolean setValue(Object value) {
		return false;
	}

	public final Object getValue() {
		return (Boolean)publisher.getValue();
	}
}
