package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Rule that collects nothing and always resolves to true
 */
final class EmptyCollectionRule implements ValueResolver3 {

	public final Collection collectFor(ConditionResolver input) {
		return new ArrayList();
	}

	public final Object resolve(Object input, ConditionResolver context) {
		return Boolean.TRUE;
	}
}
