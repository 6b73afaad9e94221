/*
 * Returns, for any scope, its scalarAll result for ProtocolKeys.scalarKey; the builder is not
 * kept.
 */
package unnamed;

import syviza.definition.ProtocolKeys;

final class ValueExtractor4 implements FkResolver2 {
    ValueExtractor4(TabbedPageBuilder builder) {
    }

    public final Object resolve(Scope scope) {
        return scope.scalarAll(ProtocolKeys.scalarKey);
    }
}
