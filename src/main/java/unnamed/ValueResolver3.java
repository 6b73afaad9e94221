/*
 * Declares two lookups against a ConditionResolver: collect a collection, resolve one object.
 */
package unnamed;

import java.util.Collection;

public interface ValueResolver3
{
    Collection collectFor(ConditionResolver resolver);

    Object resolve(Object x0, ConditionResolver resolver);
}
