/*
 * Computes the logical AND of the publisher graph's status value and a second value cell, casting
 * both to Boolean and boxing the result through DisplayFlags.
 */
package unnamed;

/**
 * Operation returning first && second as a boolean
 */
final class AndOperation implements portal.publishers.Operation2 {

	public final Object operate() {
		Boolean first = (Boolean) source.getStatus().getValue();
		Boolean second = (Boolean) other.getValue();
		return DisplayFlags.box(first.booleanValue() && second.booleanValue());
	}

	private PublisherGraph source;

	private portal.publishers.ValueCell other;

	AndOperation(WidgetProvider x, PublisherGraph source, portal.publishers.ValueCell other) {
		this.source = source;
		this.other = other;
	}
}
