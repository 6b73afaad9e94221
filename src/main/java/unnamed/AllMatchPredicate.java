/*
 * Works out whether every host found for the scope reports its enabled field as true, reading each
 * host's value through the publish context. The result is boxed true, boxed false, or null while
 * the answer is not yet known.
 */
package unnamed;

import java.util.List;

import portal.publishers.ValueCell;

final class AllMatchPredicate implements portal.publishers.ValueReader
{
    private ComponentRegistry registry;
    private SlotProtectionManager manager;
    private Scope scope;
    
    AllMatchPredicate(final PeriodSelectionPanel panel, final ComponentRegistry registry, final SlotProtectionManager manager, final Scope scope) {
        this.registry = registry;
        this.manager = manager;
        this.scope = scope;
    }
    
    public final Object readValue(final portal.publishers.PublishContext context) {
        // Nothing is read until the registry and manager validate in this context; until then the
        // result is null.
        if (context.addAndValidate(new portal.publishers.Stateful[] { this.registry, this.manager })) {
            boolean allPresent = true;
            for (final wmt.common.framework.ContextId contextId : (List<wmt.common.framework.ContextId>)HostScanTask.collectHosts(this.scope.getFramework(), this.registry, this.manager)) {
                final ValueCell valueCell = (ValueCell)context.getValidated(contextId, this.scope.withFramework(contextId).scalarAll(syviza.definition.ProtocolFields.ENABLED_FIELD));
                allPresent = (allPresent && valueCell != null);
                // One present false value decides the answer at once, even when other hosts still
                // have no value.
                if (valueCell != null && !(Boolean)valueCell.getValue()) {
                    return DisplayFlags.box(false);
                }
            }
            // If any host lacked a value and none was false, the result stays null; with no hosts
            // the loop never runs and the result is true.
            if (allPresent) {
                return DisplayFlags.box(true);
            }
        }
        return null;
    }
}
