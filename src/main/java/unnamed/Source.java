/*
 * Reads the ids of the contexts to show for a scope from the validated account cell. Ring and
 * protection entries are kept, and a ring also adds those of its first two children that are
 * slots. A standalone slot is kept only when its own cell has at least one enabled entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.ContextId;

final class Source
    implements ValueReader
{
    Source(Scope scope)
    {
        this.scope = scope;
    }

    public final Object readValue(PublishContext context)
    {
        ValueCell cell = (ValueCell)context.getValidated(PublisherUtils.lock, AccountSource.forAccount(scope));
        List ids = new ArrayList();
        boolean noCell = cell == null;
        if(cell != null)
            for(Iterator iterator = ((List)cell.getValue()).iterator(); iterator.hasNext();)
            {
                AdTree tree = (AdTree)iterator.next();
                if(tree.getAd().isRingOrProtection())
                {
                    ids.add(tree.getAd());
                    if(tree.getAd().isRing())
                    {
                        // Only the first two children of a ring are checked.
                        for(int i = 0; i < 2; i++)
                        {
                            ContextId childId = tree.getChild(i).getAd();
                            if(childId.isSlot())
                                ids.add(childId);
                        }

                    }
                } else
                if(tree.getAd().isSlot())
                {
                    ValueCell slotCell = (ValueCell)context.getValidated(tree.getAd(), DataSourceFactory.createSource(scope.withScope(tree)));
                    if(slotCell != null && PublisherUtils.countEnabled(slotCell) > 0)
                        ids.add(tree.getAd());
                }
            }

        // A missing account cell gives null, while an empty list means the cell held no matching
        // entries.
        return noCell ? null : ((Object) (ids));
    }

    private Scope scope;
}
