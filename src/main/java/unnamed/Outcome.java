/*
 * Result record that carries a success flag, a value, a status list and an item list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class Outcome {
	final boolean success;
	final EntryList status;
	final Object value;
	final List items;

	public Outcome(boolean success, Object value, List items, EntryList status) {
		this.success = success;
		this.value = value;
		// A null list becomes an empty ArrayList, so items is never null.
		this.items = items == null ? new ArrayList() : items;
		this.status = status;
	}
}
