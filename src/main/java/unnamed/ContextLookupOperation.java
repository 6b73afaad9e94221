/*
 * A publisher operation that delegates each operate call to SwitchablePanel.findContext, using the
 * owner, rule base and list source captured at construction. It keeps no state of its own.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ContextLookupOperation implements Operation2
{
    private TreeRuleBase contextSource;
    private ValueCell listSource;
    private SwitchablePanel owner;
    
    ContextLookupOperation(final SwitchablePanel owner, final TreeRuleBase contextSource, final ValueCell listSource) {
        super();
        this.owner = owner;
        this.contextSource = contextSource;
        this.listSource = listSource;
    }
    
    public final Object operate() {
        final ContextLookupOperation self = this;
        return SwitchablePanel.findContext(self.owner, self.contextSource, self.listSource);
    }
}
