/*
 * Builds, on demand, a keyed operation that joins a publisher for a context's parent with one for
 * its root. Both publishers come from the given source and scope. It returns null when the
 * protection info for the context has no selection. The key of the result is the source's class,
 * and the hidden flag is always false.
 */
package portal.publishers;

import unnamed.ProtectionInfo;
import unnamed.PublisherSource;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import wmt.common.framework.ContextId;

final class MergeScalarFactory implements Operation2 {
    private SlotProtectionManager source;
    private ContextId key;
    private PublisherSource factory;
    private Scope mapper;

    MergeScalarFactory(SlotProtectionManager source, ContextId key, PublisherSource factory, Scope mapper) {
        this.source = source;
        this.key = key;
        this.factory = factory;
        this.mapper = mapper;
    }

    public final Object operate() {
        SlotProtectionManager manager = this.source;
        ContextId context = this.key;
        PublisherSource publishers = this.factory;
        Scope scope = this.mapper;
        ProtectionInfo info;
        // Without a selection, no operation is built and the caller gets null.
        if (!(info = manager.getProtectionInfo2(context)).hasSelection()) {
            return null;
        } else {
            ContextId parentContext;
            if (!(parentContext = info.getParentContext()).isSlot()) {
                // A parent context that is not a slot is only written to standard output, and the
                // publishers are still created for it.
                System.out.println("MergeScalar.create(...).new CombinedScalarOperator<ComplexOperator<Type>>() {...}::operate");
            }

            ValueCell parent = publishers.createPublisher(scope.withFramework(parentContext));
            ValueCell root = publishers.createPublisher(scope.withFramework(info.getRootContext()));
            // The factory's class serves as the key, so every merge built from the same kind of
            // source shares one key.
            return new KeyedOperation2(info, this.factory.getClass(), false, parent, root);
        }
    }
}
