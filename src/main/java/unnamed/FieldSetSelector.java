/*
 * Resolves a scope to its combined table over three columns: capacity type, modulation type and
 * the cable filter key.
 */
package unnamed;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class FieldSetSelector implements ScopeResolver {
    @Override
    public Object resolve(final Scope scope) {
        return scope.tableAll((new ObjectDef[] {MibDefinitions.capacityTypeKey, MibDefinitions.modulationTypeKey, MibDefinitions.ifCableKey}));
    }
}
