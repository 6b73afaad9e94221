package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.Iterator;

import portal.publishers.ReflectiveInvoker;

/**
 * Shows the set of defects of an end point as their names joined by commas; an empty set shows as
 * an empty string.
 */
final class DefectsEncoder implements ReflectiveInvoker {

    public final Object invoke(Object value) {
        if (value == null) {
            return "";
        }
        if (!(value instanceof Collection)) {
            return value.toString();
        }
        StringBuffer text = new StringBuffer();
        for (Iterator iterator = ((Collection) value).iterator(); iterator.hasNext();) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(iterator.next());
        }
        return text.toString();
    }
}
