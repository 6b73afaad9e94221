/*
 * Filter that passes a port only when the given set contains it, so an empty set passes none.
 */
package portal.config.ethernet.erps;

import java.util.Set;

import unnamed.ObjectFilter;
import unnamed.ShelfSlot;

final class IncludeFilter implements ObjectFilter {

    private Set included;

    IncludeFilter(PortGroupSettings owner, Set set) {
        included = set;
    }

    public final boolean applies(Object obj) {
        ShelfSlot port = (ShelfSlot) obj;
        return included.contains(port);
    }
}
