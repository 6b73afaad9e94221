/*
 * Accepts DeviceType objects that are not fans; any other object type fails the cast.
 */
package unnamed;

import wmt.common.framework.DeviceType;

final class UnclosedFilter implements ObjectFilter {

    public final boolean applies(Object obj) {
        DeviceType deviceType = (DeviceType) obj;
        return !deviceType.isFan();
    }

    UnclosedFilter(ContextMenuBuilder menuBuilder) {
    }
}
