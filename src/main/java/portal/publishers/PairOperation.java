/*
 * Builds a MultiBinding from the protection info of the query's framework, pairing each of its two
 * contexts with a value resolved through the mapper.
 */
package portal.publishers;

import unnamed.FkResolver2;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.ProtectionInfo;

final class PairOperation implements Operation2 {
    private SlotProtectionManager lookup;
    private Scope query;
    private FkResolver2 mapper;

    PairOperation(SlotProtectionManager lookup, Scope query, FkResolver2 mapper) {
        this.lookup = lookup;
        this.query = query;
        this.mapper = mapper;
    }

    public final Object operate() {
        PairOperation s = this;
        ProtectionInfo protectionInfo = s.lookup.getProtectionInfo2(s.query.getFramework());
        // The parent context goes with the value resolved at the root context, and the root
        // context goes with the value resolved at the parent context.
        return new MultiBinding(protectionInfo.getParentContext(), (ValueCell) s.mapper.resolve(s.query.withFramework(protectionInfo.getRootContext())), protectionInfo.getRootContext(), (ValueCell) s.mapper.resolve(s.query.withFramework(protectionInfo.getParentContext())));
    }
}
