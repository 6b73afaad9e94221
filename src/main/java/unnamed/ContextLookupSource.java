/*
 * A stateful source that maps a context identifier to its device type.
 */
package unnamed;

import portal.publishers.Stateful;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

public interface ContextLookupSource extends Stateful {
    DeviceType lookup(ContextId contextId);
}
