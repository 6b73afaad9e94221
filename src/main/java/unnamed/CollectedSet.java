package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * The values a KeySetCollector gathered, published read-only.
 */
final class CollectedSet extends AbstractSet {
    private final Set values;

    CollectedSet(Set values) {
	this.values = values;
    }

    public final Iterator iterator() {
	return Collections.unmodifiableSet(values).iterator();
    }

    public final int size() {
	return values.size();
    }
}
