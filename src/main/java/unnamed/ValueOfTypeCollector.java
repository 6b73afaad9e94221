package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class ValueOfTypeCollector
    implements ValueResolver3
{

    /**
     * The only dependency is the level publisher.
     */
    public final Collection collectFor(ConditionResolver typeresolver)
    {
        ArrayList obj;
        (obj = new ArrayList()).add(typeresolver.getLevelPublisher());
        return ((Collection) (obj));
    }

    /**
     * True when the level is not none. The obj argument is ignored.
     */
    public final Object resolve(Object obj, ConditionResolver typeresolver)
    {
        return DisplayFlags.box(((wmt.common.framework.MessageLevel)typeresolver.getLevelPublisher().getValue()).isNotNone());
    }
}
