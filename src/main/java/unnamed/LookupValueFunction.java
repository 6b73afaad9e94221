package unnamed;

import portal.publishers.PublishContext;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.ContextId;

/**
 * A value reader which reads a resolved cell for the protection-resolved context: the primary
 * context of the protection information, or the scope's own context.
 *
 */
final class LookupValueFunction implements ValueReader {
    private ValueCell protectionCell;
    private Scope context;
    private ScopeResolver resolver;


    LookupValueFunction(ValueCell protectionCell, Scope context, ScopeResolver resolver) {
        this.protectionCell = protectionCell;
        this.context = context;
        this.resolver = resolver;
    }


    /**
     * A null result means either that the protection cell is not valid yet or that the resolved
     * cell is missing.
     */
    public Object readValue(PublishContext publishContext) {
        // Verify that we can read the value - if not we can't get a useful result
        if (!publishContext.addAndValidate(this.protectionCell)) {
            return null;
        }
        // Determine the context to query
        ContextId correct = ((ProtectionInfo) this.protectionCell.getValue()).hasSelection()
                ? ((ProtectionInfo) this.protectionCell.getValue()).getPrimaryContext() : context.getFramework();
        // Now validate the value we were trying to obtain
        ValueCell resolved = (ValueCell) publishContext.getValidated(correct, (Stateful) resolver.resolve(context.withFramework(correct)));
        // Determine the value from the entity result, if there is one
        return resolved != null ? resolved.getValue() : null;
    }
}
