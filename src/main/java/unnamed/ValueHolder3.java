/*
 * Holds a value together with a fresh NamedColumn publisher created for each instance.
 */
package unnamed;

public class ValueHolder3 {
	private final portal.publishers.Checkable publisher;
	private Object value;

	public portal.publishers.Checkable getPublisher() {
		return publisher;
	}

	public Object getValue() {
		return value;
	}

	public ValueHolder3(Object value) {
		publisher = new portal.publishers.NamedColumn(true);
		this.value = value;
	}
}
