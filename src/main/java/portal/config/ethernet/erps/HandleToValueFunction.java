package portal.config.ethernet.erps;

import portal.publishers.ReflectiveInvoker;
import unnamed.Decimal;
import unnamed.ObjectIdentifier3;

/**
 * Maps an identifier to a Decimal holding its first component.
 */
final class HandleToValueFunction  implements ReflectiveInvoker {

	HandleToValueFunction(ColumnPanel columnPanel) {
	}

	public final Object invoke(Object o) {
		// Throws ClassCastException for anything that is not an ObjectIdentifier3.
		final ObjectIdentifier3 objectIdentifier = (ObjectIdentifier3) o;
		return new Decimal(objectIdentifier.getInt(0));
	}

}
