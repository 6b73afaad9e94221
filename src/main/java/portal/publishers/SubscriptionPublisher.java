package portal.publishers;

import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.ObjectIdentifier2;
import unnamed.Refreshable2;
import unnamed.SlotProtectionManager;
import unnamed.ShelfSlot;
import unnamed.DisplayFlags;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Publisher combining a primary publisher, which is only written to force
 * a refresh, with a secondary and a tertiary source publisher.
 */
public final class SubscriptionPublisher implements Refreshable {
	private final ValueCell primary;
	
	private final ValueCell secondary;
	
	final ValueCell tertiary;
	
	final CompositePublisher2 composite;
	
	/**
	 * Returns a publisher for the given <code>scope</code> and
	 * <code>slot</code>.
	 */
	public static ValueCell createPublisher(Scope scope, ShelfSlot slot) {
	    ValueCell publisher;

	    // Single-scope cases resolve to a constant framework ID with no protection checks.
	    if (!scope.isMultiScope()) {
	    	ContextId contextId = scope.getFramework();
	    	return new OperationNode(new ConstantOperation(contextId));
	    }
	    
	    SlotProtectionManager protectionManager;

	    protectionManager =	SlotProtectionManager.getInstance(scope);
	    if (slot.isEnabled()) {
			publisher =
			    new OperationNode(
			        new PrimaryCheckOperation(slot, protectionManager, scope),
			        protectionManager);
	    } else {
		    if (scope.getFramework().isRingOrProtection()) {
			    ValueCell protectionPublisher;

				// The protection object is read with a 5000 limit, presumably a timeout in
				// milliseconds.
				protectionPublisher = scope.forRadio().scalarLimited(MibDefinitions.PROTECTION_OBJECT, 5000);
				
				publisher = new OperationNode(new SwitchedOperation(protectionPublisher, protectionManager, scope), protectionPublisher, protectionManager);
			} else {
			    publisher = ConstantBinding.of(scope.getFramework());
			}

		}
		
		return publisher;
	}

	public static SubscriptionPublisher createSubscription(Scope context, ContextId shownDisplay, ObjectDef object, ObjectIdentifier2 descriptorFieldIdentifier, int requestId) {
		ValueCell rowPublisher = OptionalAdaptor.adapt(context,
		              new TypedRowFetcher(
		              	  object,
		                  descriptorFieldIdentifier, 
		                  4000
		              ), 
		              new ConstantBinding(DisplayFlags.box(false))
				  );
		
		DescriptorFetchFunction descriptorFetch = new DescriptorFetchFunction(shownDisplay, object, descriptorFieldIdentifier, 4000);
		// This result is discarded; the calls have no effect on the publisher built.
		new ConstantBinding(DisplayFlags.box(false));
		ValueCell descriptorPublisher = OptionalAdaptor.adaptWithoutDefault(context, descriptorFetch);
		
		ObjectFetchFunction objectFetch = new ObjectFetchFunction(shownDisplay, object, descriptorFieldIdentifier, 4000);
		new ConstantBinding(DisplayFlags.box(false));
		
		return new SubscriptionPublisher(
				  rowPublisher,
		          descriptorPublisher, 
	              OptionalAdaptor.adaptWithoutDefault(context, objectFetch)
 	    );
	}
	
	/**
	 * Constructor.
	 * 
	 * @param scope the scope of the publishers
	 * @param contextId the source context
	 * @param objectDef the object being read
	 * @param oid the object identifier
	 * @param unitNumber the row instance, or -1 if non-indexed data
	 */
	public SubscriptionPublisher(Scope scope, ContextId contextId, ObjectDef objectDef, ObjectIdentifier2 oid, int unitNumber) {
		this(
			OptionalAdaptor.adapt(
				scope,
				new TypedListFetcher(objectDef, oid, unitNumber),
				new ConstantBinding(DisplayFlags.box(false))
			),
			
			createSourcePublisher(scope.cached(), contextId, objectDef, oid, unitNumber),
			createSourcePublisher(scope, contextId, objectDef, oid, unitNumber)
		);
	}
	
	public SubscriptionPublisher(Scope scope, ContextId contextId, ObjectDef objectDef) {
		// -1 marks non-indexed data with no OID.
		this(scope, contextId, objectDef, null, -1);
	}
	
	/**
	 * Returns a ValueCell fetching the given object for the given
	 * <code>contextId</code>.
	 * 
	 * @param scope the scope from which the ValueCell is resolved
	 * @param contextId the context the object is read from
	 */
	static ValueCell createSourcePublisher(Scope scope, ContextId contextId, ObjectDef objectDef, ObjectIdentifier2 oid, int unitNumber) {
		FkResolver2 resolver;
		
		resolver = new IndexedFetchFunction(oid, unitNumber, objectDef);
		
		// A foreign context resolves in the parent scope, binding that context's value and the
		// parent's two ways.
		if (contextId.equals(scope.getFramework())) {
			return (ValueCell) resolver.resolve(scope);
		} else {
			Scope parentKey = scope.enclosing();
			
			return new PublisherWrapper(
			           new TwoWayBinding(
							(ValueCell) resolver.resolve(parentKey.withFramework(contextId)),
							(ValueCell) resolver.resolve(parentKey)
						)
			       );
		}
	}
	
	private SubscriptionPublisher(ValueCell primary, ValueCell secondary, ValueCell tertiary) {
	    this.composite = new CompositePublisher2();
	    
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
		
		this.composite.bind(
			new Subscribable[] {
				this.primary, this.secondary, this.tertiary
			},
			
			new ValueRefreshTask(this)
		);
	}
	
	/**
	 * Calls <code>isSettled()</code> on the subscription publisher.
	 */
	public final boolean isSettled() {
		return composite.isSettled();
	}
	
	/**
	 * Calls <code>isPending()</code> on the subscription publisher.
	 */
	public final boolean isPending() {
		return composite.isPending();
	}
	
	/**
	 * Returns the composite's status.
	 */
	public final MessageBundle getStatus() {
		return composite.getStatus();
	}
	
	/**
	 * Subscribes the listener to the given publisher.
	 */
	public final void subscribe(Refreshable2 listener) {
		this.composite.subscribe(listener);
	}
	
	/**
	 * Unsubscribes the listener from the underlying publisher.
	 */
	public final void unsubscribe(Refreshable2 listener) {
		this.composite.unsubscribe(listener);
	}

	public final boolean isReady() {
		return this.composite.isReady();
	}

	/**
	 * Returns the composite's value.
	 */
	public final Object getValue() {
		return composite.getValue();
	}

	/**
	 * Sets the value on the tertiary publisher and on the composite.
	 */
	public final boolean setValue(Object value) {
		// The return value of the tertiary write is ignored; only the composite result is
		// reported.
		tertiary.setValue(value);
		
		return composite.setValue(value);
	}

	public final Object readValue() {
		return this.secondary.getValue();
	}

	public final void refresh() {
		// Flag a refresh by writing to the primary.
		primary.setValue(DisplayFlags.box(true));
	}
}
