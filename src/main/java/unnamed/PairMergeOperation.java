/*
 * Operation that looks up protection info for its scope's framework context. When there is a
 * selection, it creates one publisher for the parent context and one for the root context from the
 * same resolver, and returns a BinaryOperation that combines them with the reducer and the
 * selection. Without a selection it returns null.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class PairMergeOperation implements Operation2
{
    private SlotProtectionManager protection;
    private Scope lookup;
    private PublisherSource resolver;
    private BinaryReducer combiner;

    PairMergeOperation(SlotProtectionManager protection, Scope lookup, PublisherSource resolver, BinaryReducer combiner)
    {
        this.protection = protection;
        this.lookup = lookup;
        this.resolver = resolver;
        this.combiner = combiner;
    }

    public final Object operate()
    {
        ProtectionInfo info = protection.getProtectionInfo2(lookup.getFramework());
        Object obj;

        if (!info.hasSelection())
        {
            return null;
        }
        else
        {
            ContextId first = info.getParentContext();
            Scope lb = lookup.withFramework(first);
            ValueCell publisher = resolver.createPublisher(lb);
            ContextId second = info.getRootContext();
            // The scope is rebuilt for the root context; the parent publisher was already created
            // from the earlier scope.
            lb = lookup.withFramework(second);
            ValueCell publisher2 = resolver.createPublisher(lb);
            BinaryReducer combiner = this.combiner;
            BinaryOperation bin = new BinaryOperation(first, second, combiner, info.getSelection(), publisher, publisher2);
            obj = bin;
        }

        return obj;
    }
}
