/*
 * Rebinds a managed source when its selected context id changes. A settled new id resolves a fresh
 * target cell and binds it to the source both ways, while an unsettled source drops the target and
 * clears the state.
 */
package unnamed;

import portal.publishers.BoundPair;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class SelectionUpdater
    implements Refreshable2
{

    SelectionUpdater(ManagedSource src)
    {
        context = src;
    }

    public final void refresh()
    {
        if(context.source.isSettled())
        {
            ContextId id = (ContextId)context.source.getValue();
            // A settled id equal to the current owner changes nothing, so repeated refreshes with
            // the same selection do not rebind.
            if(!id.equals(context.owner))
            {
                context.owner = id;
                context.target = (ValueCell)context.context.resolve(context.band.withFramework(id));
                context.state.put(new BoundPair(context.source, context.targetListener), new BoundPair(context.target, context.sourceListener));
            }
        } else
        {
            context.target = null;
            context.owner = null;
            context.state.put(context.source, context.targetListener);
            context.state.clear();
        }
    }

    private ManagedSource context;
}
