/*
 * Builds, on demand, a keyed operation that joins the scalar cells for a context's parent and
 * root. Both cells are looked up in the publisher database, using the key factory re-owned to each
 * context. It returns null when the context's protection info has no selection. The result's
 * hidden flag comes from the key factory.
 */
package portal.publishers;

import unnamed.ProtectionInfo;
import unnamed.PublisherDatabase;
import unnamed.SlotProtectionManager;
import unnamed.ValueKey2;
import wmt.common.framework.ContextId;

final class ScalarOperationFactory implements Operation2 {
    private SlotProtectionManager source;
    private ContextId key;
    private PublisherDatabase table;
    private ValueKey2 keyFactory;

    ScalarOperationFactory(SlotProtectionManager source, ContextId key, PublisherDatabase table, ValueKey2 keyFactory) {
        this.source = source;
        this.key = key;
        this.table = table;
        this.keyFactory = keyFactory;
    }

    public final Object operate() {
        PublisherDatabase tables = this.table;
        ValueKey2 keys = this.keyFactory;
        SlotProtectionManager manager = this.source;
        ContextId context = this.key;
        ProtectionInfo info;
        // Without a selection there is nothing to combine, and the caller gets null.
        if (!(info = manager.getProtectionInfo2(context)).hasSelection()) {
            return null;
        } else {
            ValueCell parent = tables.getScalar(keys.withOwner(info.getParentContext()));
            ValueCell root = tables.getScalar(keys.withOwner(info.getRootContext()));
            // The original key factory, not the re-owned keys, serves as the operation's key.
            return new KeyedOperation2(info, this.keyFactory, this.keyFactory.isHidden(), parent, root);
        }
    }
}
