package portal.config.ethernet.erps;

import portal.publishers.ReflectiveInvoker;
import unnamed.Decimal;
import unnamed.ObjectIdentifier2;

/**
 * Maps an identifier to a Decimal holding its first component.
 */
final class HandleToValueFunction  implements ReflectiveInvoker {

	HandleToValueFunction(ColumnPanel columnPanel) {
	}

	public final Object invoke(Object o) {
		// Throws ClassCastException for anything that is not an ObjectIdentifier2.
		final ObjectIdentifier2 objectIdentifier = (ObjectIdentifier2) o;
		return new Decimal(objectIdentifier.getInt(0));
	}

}
