package unnamed;

/**
 * Forwards the owner's current value to each ObjectForwarder it receives; any other value type
 * fails the cast.
 */
final class ContextAdapter implements ValueSink {
	
	private DispatchSource owner;

	ContextAdapter(DispatchSource outer) {
		this.owner = outer;
	}

	public final void accept(Object value) {
		ObjectForwarder fwd;
		fwd = (ObjectForwarder) value;
		fwd.dispatch(this.owner.getCurrentValue());
	}
}
