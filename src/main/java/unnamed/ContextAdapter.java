/*
 * Value sink that casts each value to ObjectForwarder and dispatches the owning list model's
 * selected value to it.
 */
package unnamed;

final class ContextAdapter implements ValueSink {
	
	private ObjectListModel owner;

	ContextAdapter(ObjectListModel outer) {
		this.owner = outer;
	}

	public final void accept(Object value) {
		ObjectForwarder fwd;
		fwd = (ObjectForwarder) value;
		fwd.dispatch(this.owner.getSelectedValue());
	}
}
