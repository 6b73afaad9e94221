/*
 * Produces the identifier text for a context. It starts from the provider's framework context, or
 * from the ODU found through the parent context when the protection selection is unknown. It then
 * returns either an RFU label or the id that the id provider gives for that context.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class ContextIdOperation implements Operation2
{
    private Scope provider;
    private ValueCell typeSource;
    private ValueCell rfuFlag;
    private ValueCell idProvider;
    private ValueCell enabledFlag;

    ContextIdOperation(PortOperands operands, Scope provider, ValueCell typeSource, ValueCell rfuFlag, ValueCell idProvider, ValueCell enabledFlag)
    {
        this.provider = provider;
        this.typeSource = typeSource;
        this.rfuFlag = rfuFlag;
        this.idProvider = idProvider;
        this.enabledFlag = enabledFlag;
    }

    @Override
	public Object operate()
    {
        ContextId contextId = provider.getFramework();
        // The typeSource cell must hold a ProtectionInfo; its value is read twice here.
        if(((ProtectionInfo)typeSource.getValue()).getSelection() == MessageLevel.unknown)
        {
            contextId = ((ProtectionInfo)typeSource.getValue()).getParentContext().findOdu();
        }
        int index = PortOperands.computeIndex(contextId);
        // The RFU label is used only when rfuFlag is false and enabledFlag is true; an index of 3
        // gives "RFU3".
        if(!((Boolean)rfuFlag.getValue()).booleanValue() && ((Boolean)enabledFlag.getValue()).booleanValue())
        {
            return new StringBuffer().append("RFU").append(index).toString();
        }
        return ((ModuleComponentInfo)idProvider.getValue()).getId(contextId);
    }
}
// vim: set ts=4 et sw=4:
