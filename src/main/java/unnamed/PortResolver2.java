/*
 * Contract for collecting resolver inputs, optionally relative to a related context, and for
 * resolving a value to its context.
 */
package unnamed;

import java.util.Collection;

import wmt.common.framework.ContextId;

public interface PortResolver2 {
    Collection collect(ConditionResolver conditionResolver);

    Collection collectFor(ConditionResolver conditionResolver, ContextId relatedContext);

    ContextId resolve(Object value);
}
