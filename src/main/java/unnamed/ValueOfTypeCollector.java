/*
 * Resolves to whether the resolver's message level is not none, boxed through DisplayFlags, and
 * names the level publisher as its only dependency.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class ValueOfTypeCollector
    implements ValueResolver3
{

    public final Collection collectFor(ConditionResolver resolver)
    {
        ArrayList dependencies;
        (dependencies = new ArrayList()).add(resolver.getLevelPublisher());
        return ((Collection) (dependencies));
    }

    public final Object resolve(Object obj, ConditionResolver resolver)
    {
        return DisplayFlags.box(((wmt.common.framework.MessageLevel)resolver.getLevelPublisher().getValue()).isNotNone());
    }
}
