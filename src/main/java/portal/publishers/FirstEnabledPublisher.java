package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Picks the first publisher that is enabled and publishes its value.
 */
public final class FirstEnabledPublisher implements ValueCell, DescribedNode {
	private final ValueCell[] publishers;
	
	final CompositePublisher2 publisher;
	
	/**
	 * Creates a new instance publishing the first enabled publisher from
	 * the given list of <code>publishers</code>.
	 *  
	 * @param publishers the publishers to check
	 */
	public FirstEnabledPublisher(ValueCell... publishers) {
		this.publishers = publishers;
		
		this.publisher = new CompositePublisher2(publishers, new FirstValueUpdater(this, publishers));
		
		// Frozen after construction so the set of sub publishers stays fixed.
		this.publisher.freeze();
	}
	
	/**
	 * Creates a new instance, the first sub publisher of which is the given
	 * <code>simplePublisher</code> and the second sub publisher constant
	 * set to <code>default</code>.
	 * 
	 * @param simplePublisher the first (regular, not default) publisher
	 * @param defaultValue the default value
	 */
	public FirstEnabledPublisher(ValueCell simplePublisher, Object defaultValue) {
		// The constant comes last, so it is used only when simplePublisher is not enabled.
		this(new ValueCell[] { simplePublisher, new ConstantBinding(defaultValue) });
	}
	
	/**
	 * Returns the value of the first enabled operand.
	 */
	public final Object getValue() {
		return publisher.getValue();
	}
	
	/**
	 * Sets the value provided to the first settled publisher.
	 */
	public final boolean setValue(Object object) {
		for (int i = 0; i < publishers.length; i++) {
			ValueCell publisher = publishers[i];
			
			if (publisher.isSettled()) {
				return publisher.setValue(object);
			}
		}
		
		return false;
	}
	
	/**
	 * Calls <code>isSettled()</code> on the publisher.
	 */
	public final boolean isSettled() {
		return publisher.isSettled();
	}
	
	/**
	 * Calls <code>isPending()</code> on the underlying publisher.
	 */
	public final boolean isPending() {
		return publisher.isPending();
	}
	
	/**
	 * Returns the status of the underlying publisher.
	 */
	public final MessageBundle getStatus() {
		// A settled composite reports no status, hiding stale errors of the sub publishers.
		if (publisher.isSettled()) {
			return MessageBundle.EMPTY;
		} else {
			return publisher.getStatus();
		}
	}
	
	/**
	 * Subscribes the listener to the underlying publisher.
	 */
	public final void subscribe(Refreshable2 listener) {
		this.publisher.subscribe(listener);
	}
	
	/**
	 * Unsubscribes the listener from the underlying publisher.
	 */
	public final void unsubscribe(Refreshable2 listener) {
		this.publisher.unsubscribe(listener);
	}

	/**
	 * Calls <code>isReady()</code> on the underlying publisher.
	 */
	public final boolean isReady() {
		return this.publisher.isReady();
	}

	public final String getDescription() {
		// No description is provided, so callers must accept null.
		return null;
	}

	public final Object[] getChildren() {
		return this.publisher.getChildren();
	}
}
