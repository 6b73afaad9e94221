/*
 * Repairs the owner's context selection. Once the component helper reports every source enabled
 * and a selection exists, it looks for a context matching the current one. If there is no match,
 * or the match is resolvable but its resolved state is unavailable, it replaces the selection with
 * the resolver's first context, bound to the current parameter map.
 */
package unnamed;

import java.util.Map;

import wmt.common.framework.ContextId;

final class ContextRefresher implements Refreshable2
{
    private TreeRuleBase contextResolver;
    private SwitchablePanel owner;
    
    ContextRefresher(final SwitchablePanel owner, final TreeRuleBase contextResolver) {
        super();
        this.owner = owner;
        this.contextResolver = contextResolver;
    }
    
    public final void refresh() {
        final ContextBinding current;
        // Auto select waits until every source its helper watches has settled (the view's set of
        // expected ids among them), and keeps the selection until then.
        if (this.owner.componentHelper.allEnabled() && (current = (ContextBinding)this.owner.selection.getValue()) != null) {
            ContextId resolved;
            // For example, a current context with no match, or one whose match resolves to an
            // unavailable state, falls back to findFirst. A usable match leaves the selection
            // untouched.
            if ((resolved = this.contextResolver.findMatching(current.getContextId(), this.owner.protectionManager, this.owner.registry, this.owner.view)) == null || (resolved.isResolvable() && this.owner.registry.resolveContext(resolved).getState().isUnavailable())) {
                // If findFirst also returns null, the existing selection is kept.
                if ((resolved = this.contextResolver.findFirst(this.owner.protectionManager, this.owner.registry, this.owner.view)) != null) {
                    final ContextBinding contextBinding = new ContextBinding(resolved, (Map)this.owner.parameterSource.getValue());
                    this.owner.selection.setValue(contextBinding);
                }
                return;
            }
        }
    }
}
