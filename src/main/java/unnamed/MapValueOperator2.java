/*
 * Builds a new HashMap that has the source map's keys, with each value passed through the
 * converter.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ReflectiveInvoker;
import portal.publishers.ValueCell;

final class MapValueOperator2 implements Operation2 {
	private ValueCell source;
	private ReflectiveInvoker converter;

	MapValueOperator2(ValueCell source, ReflectiveInvoker converter) {
		this.source = source;
		this.converter = converter;
	}

	private Map convertEntries() {
		final Map result = new HashMap();
		final Map sourceMap = (Map) source.getValue();

		for (Object anElem : sourceMap.entrySet()) {
			final Map.Entry me = (Map.Entry) anElem;

			// Any converter failure stops the whole conversion and is rethrown unchecked with the
			// key in the message, so no partial map is returned.
			try {
				result.put(me.getKey(), converter.invoke(me.getValue()));
			} catch (Exception e) {
				throw new RuntimeException("Could not convert value for key " + me.getKey(), e);
			}
		}

		return result;
	}

	public final Object operate() {
		return convertEntries();
	}
}
