/*
 * Reads the resolver's flag publisher as a Boolean and lists that publisher as the one dependency
 * to watch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class BooleanOfGetter
    implements ValueResolver3
{

    public final Collection collectFor(ConditionResolver typeresolver)
    {
        ArrayList obj;
        (obj = new ArrayList()).add(typeresolver.getFlagPublisher());
        return ((Collection) (obj));
    }

    /**
     * The first argument is not used; the result comes only from the resolver.
     */
    public final Object resolve(Object obj, ConditionResolver typeresolver)
    {
        return (Boolean)typeresolver.getFlagPublisher().getValue();
    }
}
