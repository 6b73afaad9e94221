/*
 * Returns the state of the presenter that the registry resolves for the context fixed at
 * construction; the lookup is repeated on every operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class ComponentLookupOperation implements Operation2
{
    private ComponentRegistry resolver;
    private ContextId               context;

    ComponentLookupOperation(PortOperands operands, ComponentRegistry resolver, ContextId context)
    {
        this.resolver = resolver;
        this.context = context;
    }

    @Override
	public Object operate()
    {
        return resolver.resolveContext(context).getState();
    }
}

// vim: et sw=4 ts=4
