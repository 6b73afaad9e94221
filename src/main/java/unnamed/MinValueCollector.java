/*
 * Finds the smallest progress value across every host found for the scope, or null until all hosts
 * have one. Each host's value is read through the publish context as a scalar limited to 1000.
 */
package unnamed;

import java.util.List;

import portal.publishers.ValueCell;

final class MinValueCollector implements portal.publishers.ValueReader
{
    private ComponentRegistry registry;
    private SlotProtectionManager manager;
    private Scope scope;
    
    MinValueCollector(final PeriodSelectionPanel panel, final ComponentRegistry registry, final SlotProtectionManager manager, final Scope scope) {
        this.registry = registry;
        this.manager = manager;
        this.scope = scope;
    }
    
    public final Object readValue(final portal.publishers.PublishContext context) {
        // Nothing is read until the registry and manager validate in this context; until then the
        // result is null.
        if (context.addAndValidate(new portal.publishers.Stateful[] { this.registry, this.manager })) {
            Decimal decimal = null;
            boolean allPresent = true;
            for (final wmt.common.framework.ContextId contextId : (List<wmt.common.framework.ContextId>)HostScanTask.collectHosts(this.scope.getFramework(), this.registry, this.manager)) {
                final ValueCell valueCell = (ValueCell)context.getValidated(contextId, this.scope.withFramework(contextId).scalarLimited(syviza.definition.ProtocolFields.PROGRESS_FIELD, 1000));
                allPresent = (allPresent && valueCell != null);
                // Once a host lacks a value, allPresent stays false, later values are skipped and
                // the result ends as null.
                if (allPresent) {
                    if (decimal == null) {
                        decimal = (Decimal)valueCell.getValue();
                    }
                    else {
                        // The current minimum is kept unless the new value is strictly smaller.
                        // Example: values 40, 25, 60 leave 25.
                        if (decimal.compareTo(valueCell.getValue()) <= 0) {
                            continue;
                        }
                        decimal = (Decimal)valueCell.getValue();
                    }
                }
            }
            // With no hosts the loop never runs and decimal stays null, so the result is null.
            if (allPresent) {
                return decimal;
            }
        }
        return null;
    }
}
