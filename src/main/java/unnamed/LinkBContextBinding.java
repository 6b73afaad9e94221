package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Simple accessor and bidirectional binding for the link B context ID.
 */
final class LinkBContextBinding implements Operation {

    /** Source for the link configuration */
    private ValueCell operand;

    /** Used to generate the empty link configuration */
    private Scope context;

    /**
     * Constructs an instance of <code>LinkBContextBinding</code>.
     *
     * @param operand the source for the link configuration
     * @param context generates the empty link configuration
     */
    LinkBContextBinding(ValueCell operand, Scope context) {
        this.operand = operand;
        this.context = context;
    }

    /**
     * Answers the operands of this operation, currently a
     * singleton array containing the source for the link
     * configuration.
     *
     * @return the link configuration.
     *
     */
    public Stateful[] getOperands() {
        return new Stateful[] {operand};
    }

    /**
     * Resets the link configuration to none when given the invalid
     * context ID.
     *
     * @param arg the context ID
     */
    public void inverse(Object arg) {
        ContextId id = (ContextId) arg;
        // Only the INVALID context ID is handled, and it resets the configuration to none. Any
        // other ID written back is ignored.
        if (id == ContextId.INVALID) {
            operand.setValue(ContextLink.createNone(context.getFramework()));
        }
    }

    /**
     * @return The link B context ID
     */
    public Object operate() {
        // The operand must hold a ContextLink, otherwise this cast fails.
        return ((ContextLink) operand.getValue()).getLinkBContextId();
    }

}
