/*
 * Returns the PriorityBands that the session's map holds for the key's sub-connectable; when the
 * map has no entry for it, or maps it to null, a new PriorityBands is returned instead.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;

final class LookupOpOperation implements Operation2 {
    private ConditionResolver session;

    private BundleConnectable key;

    LookupOpOperation(ModuleTablePanel v, ConditionResolver g, BundleConnectable s) {
        this.session = g;
        this.key = s;
    }

    public final Object operate() {
        PriorityBands packs;
        if ((packs = (PriorityBands) ((Map) session.getPriorityBands().getValue())
                .get(key.getSubConnectable())) != null) {
            return packs;
        }
        return new PriorityBands();
    }
}
