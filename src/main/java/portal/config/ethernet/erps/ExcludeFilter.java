/*
 * Filter that passes a port only when it is not in the given set, so an empty set passes every
 * port.
 */
package portal.config.ethernet.erps;

import java.util.Set;

import unnamed.ObjectFilter;
import unnamed.ShelfSlot;

final class ExcludeFilter implements ObjectFilter {

    private Set excluded;

    ExcludeFilter(PortGroupSettings owner, Set set) {
        excluded = set;
    }

    public final boolean applies(Object obj) {
        ShelfSlot port = (ShelfSlot) obj;
        return !excluded.contains(port);
    }
}
