package portal.publishers;

/**
 * This is a {@link portal.publishers.SettableOperation settable
 * operation} the result of which is that of the first value of the
 * {@link #items item list} and which is settable to a common
 * value for all the values. 
 */
final class BroadcastPublisher
		implements Operation2, SettableOperation {
	private final IndexedStore items;
	
	/**
	 * Creates a BroadcastPublisher using the given <code>itemList</code>
	 * as the list of items this operation manipulates.
	 * 
	 * @see #items
	 * 
	 * @param itemList the list of items this operation manipulates
	 */
	public BroadcastPublisher(IndexedStore itemList) {
		items = itemList;
	}
	
	/**
	 * Returns the first entry in the {@link #items}, or <code>null</code>
	 * if there are none.
	 */
	public final Object operate() {
		// An empty list yields null rather than throwing.
		if(items.size2() > 0){
	    	 return items.getAt(0);
		}
	    
	  	return null;
	}

	/**
	 * This method implements settable operation. The value passed is taken 
	 * as the new value
	 */
	public final void set(Object candidate) {
		// Writes the same value into every row; an empty list is left unchanged.
		for (int i = 0; i < items.size2(); i++) {
			items.setAt(i, candidate);
		}		
	}
}
