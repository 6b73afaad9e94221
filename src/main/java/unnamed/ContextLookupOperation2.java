/*
 * Finds the module info for the provider's current context in the list held by contextsSource. An
 * ODU context is answered with new info that has the ODU type and borrows the status tree and
 * ghosted flag of its slot's entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

final class ContextLookupOperation2 implements Operation2
{
    private Scope provider;
    private ValueCell contextsSource;

    ContextLookupOperation2(PortOperands operands, Scope provider, ValueCell contextsSource)
    {
        this.provider = provider;
        this.contextsSource = contextsSource;
    }

    private ModuleComponentInfo findContext(ContextId context)
    {
        // TERMINAL is looked up as IDU, and suffixed contexts are looked up without the suffix, so
        // these variants share one list entry.
        if(context == ContextId.TERMINAL)
        {
            context = ContextId.IDU;
        }
        if(context.hasSuffix())
        {
            context = context.withoutSuffix();
        }
        List contexts = (List)contextsSource.getValue();
        for(Iterator it = contexts.iterator(); it.hasNext();)
        {
            ModuleComponentInfo candidateContext = (ModuleComponentInfo)it.next();
            // Entries match by identity of their context id, and the first match wins.
            if(candidateContext.getContextId() == context)
            {
                return candidateContext;
            }
        }
        // An unlisted context fails with a RuntimeException rather than returning null.
        throw new RuntimeException(new StringBuffer().append("Can't find context ").append(context).toString());
    }

    @Override
	public Object operate()
    {
        ContextId context = provider.getScope().getAd();
        if(context.isOdu())
        {
            // The slot entry must exist, or findContext throws.
            ModuleComponentInfo odu_context = findContext(context.getSlot());
            return new ModuleComponentInfo(context, DeviceType.oduType, DeviceType.oduType, odu_context.getStatusTree(), odu_context.isGhosted());
        }
        return findContext(context);
    }
}
// vim: set ts=4 et sw=4:
