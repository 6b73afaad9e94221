package portal.publishers;

import unnamed.DescribedNode;
import unnamed.ObjectFilter;
import unnamed.Refreshable2;

/**  
 * exposes a column of a table whose value is a filter matching the given expression.
 * 
 * @see PublishedTableScalar 
 */
public final class PublishedTableColumn implements ValueCell, DescribedNode
{
	

	/**
	 * matches the current value of the expression
	 */
	public PublishedTableColumn(
	        Table t,
			Checkable column, 
			ValueCell expression)
	{
	    // Matches against the current value of the expression.
	    this(t,column,expression,new CurrentValueMatcher( expression));
	}
	
	/**
	 * @param t table
	 * @param column 
	 * @param expression the value to test for
	 * @param booleanOperator the predicate used by the matcher
	 */
	public PublishedTableColumn(
	        Table t,
			Checkable column, 
			Stateful expression, Predicate booleanOperator)
	{
		this.table = t;
		this.column = column;
		// Settled state, status and subscriptions all come from the expression, not from the
		// table.
		this.store = expression;
		
		dsp = new OperandMatcher( this, booleanOperator, expression);
	}

	final public String getDescription()
	{
		return null;
	}

	final public Object[] getChildren()
	{
		return new Object[] {column, store, table};
	}

    final public boolean isSettled() {
        return store.isSettled();
    }
    
    final public boolean isPending() {
        // Always reports not pending, whatever the expression's state.
        return false;
    }

    final public MessageBundle getStatus() {
        return store.getStatus();
    }

	final public void subscribe( Refreshable2 w)
	{
	    store.subscribe(w);
	}

	final public void unsubscribe( Refreshable2 w)
	{
		store.unsubscribe( w);
	}

	final public boolean isReady()
	{
		return this.store.isReady();
	}

	final private Stateful store;
	final Checkable column;
	final Table table;
	private final ObjectFilter dsp;

	final public boolean setValue(Object o) {
		// Read-only: writes are always refused.
		return false;
	}

    /** @return an ObjectFilter                 */
	final public Object getValue() {
	    // Returns the same matcher object each time; the matching follows the expression as it
	    // changes.
	    return dsp;
	}



}
