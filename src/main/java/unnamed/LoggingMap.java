/*
 * HashMap that prints a line to standard output whenever a null value is put, then stores the
 * entry as usual.
 */
package unnamed;

import java.util.HashMap;

final class LoggingMap extends HashMap {
    public Object put(Object key, Object value) {
        if (value == null) {
            System.out.println(new StringBuffer().append("AbstractEncodedEnumeration.getEnumerationEntriesMap(...).new HashMap() {...}::put ").append(value).toString());
        }

        return super.put(key, value);
    }
}
