package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.Refreshable;
import portal.publishers.Stateful;

/**
 * A holder for a value.
 */
public final class ValueHolder4 implements ConfigurableOperand, DescribedNode  {
	
    /** Source for the current value */
    final Refreshable source;
	
    /** The first selection object */
    private Object first;
	
    /** The second selection object */
    private Object second;
	
    /** Notifies subscribers when either value changes */
    final CompositePublisher2 sink;
	
    /** Description for the first object */
    public static final String firstText = 
	Strings.holderFirstText.format(new String[] {});
	
    /** Description for the second object */
    public static final String secondText = 
	Strings.holderSecondText.format(new String[] {});

    /**
     * The objects of a switch over a timed value (see SwitchValue.of): ACTIVE while the value is
     * non-zero, INACTIVE at zero. While active the unit is unavailable.
     */
    public static final String ACTIVE = secondText;

    public static final String INACTIVE = firstText;

    public static final String UNAVAILABLE = ACTIVE;

    /**
     * The objects of an option over a polled value: the default (only) option while the value is
     * non-zero, the empty value when it is zero (missing).
     */
    public static final String DEFAULT_OPTION = firstText;

    public static final String EMPTY_VALUE = secondText;
	
    /**
     * Constructs an instance of <code>ValueHolder4</code>.
     *
     * @param source source for the primary value
     * @param first the first object
     * @param second the second object
     */
    public ValueHolder4(Refreshable source, Object first, Object second) {
	// The sink refreshes from the source through RefreshAction4, so subscribers are notified when
	// the source changes.
	this.source = source;
	this.first = first;
	this.second = second;
		
	// Set up the sink
	this.sink = new CompositePublisher2(this.source,
						 new RefreshAction4(this));
    }

    /**
     * Subscribes to changes of the sink.
     */
    public void subscribe(Refreshable2 k) { 
	sink.subscribe(k);
    }
	
    /**
     * Unsubscribes from changes of the sink.
     */
    public void unsubscribe(Refreshable2 k) { 
	sink.unsubscribe(k);
    }
	
    /**
     * Answers whether the sink is ready.
     */
    public boolean isReady() { 
	return sink.isReady();
    }
	
    /**
     * Answers whether the source has settled.
     */
    public boolean isSettled() { 
	return source.isSettled();
    }
	
    /**
     * Answers whether the source is pending.
     */
    public boolean isPending() { 
	return source.isPending();
    }
	
    /**
     * Gets the status of the sink.
     */
    public MessageBundle getStatus() { 
	return sink.getStatus(); 
    }
	
    /**
     * Gets the currently selected object.
     */
    public Object getObject() {
	// The current value is the second or the first
	// depending on the supplied offset
	if (getSecondValue().intValue() == 0) {
	    // A value of 0 selects the second object. Any other whole value, such as 1 or 2, selects
	    // the first. intValue drops fractions, so 0.5 also selects the second.
	    return second;
	}
	return first;
    }
	
    /**
     * Gets the first value
     *
     * @return the first value
     */
    public Decimal getFirstValue() {
	// The first value comes from readValue and the second from getValue, so the two are read from
	// the same source in different ways.
	return (Decimal) source.readValue();
    }
	
    /**
     * Gets the second value
     *
     * @return the second value
     */
    public Decimal getSecondValue() {
	return (Decimal) source.getValue();
    }
	
    /**
     * Selects the given object.
     */
    public void setObject(Object o) {
	if (o == second) {
	    // Only selecting the second object writes a value. Selecting the first writes nothing and
	    // is expected only when the first is already selected.
	    setValue(new Decimal(0.0));
	} else {
	    // Otherwise only the first object, already selected, is expected
	    assert(o == first);
	    assert(getSecondValue().intValue() != 0);
	}
    }
	
    /**
     * Sets the source to value
     *
     * @param value the new value
     */
    public void setValue(Decimal value) {
	source.setValue(value);
	// Refreshing straight after setting makes subscribers see the new value at once.
	source.refresh();
    }
	
    /**
     * Answers a description of the node, if any
     *
     * @return null
     */
    public String getDescription() { return null; }
	
    /**
     * Gets the operands for this operation.
     *
     * @return the configurable array
     */
	public Object[] getChildren() { 
    	return new Stateful[] { source };
	}
    
    /**
     * Answers whether the source is pending.
     *
     * @return true if the source is pending, false otherwise
     */
    public boolean isValid() {
		// isValid returns the pending state of the source, not a check of its value.
		return source.isPending();
    }

}
