package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.ContextId;

/**
 * Reads the IDs of rings, protections and their slot children, plus non-empty slots; returns null
 * when the scope has no cell.
 */
final class Source
    implements ValueReader
{
    Source(Scope scope)
    {
        this.scope = scope;
    }

    public final Object readValue(PublishContext publishcontext)
    {
        ValueCell cell = (ValueCell)publishcontext.getValidated(PublisherUtils.lock, AccountSource.forAccount(scope));
        List amodeinfo = new ArrayList();
        boolean flag = cell == null;
        if(cell != null)
            for(Iterator iterator = ((List)cell.getValue()).iterator(); iterator.hasNext();)
            {
                AdTree adtree = (AdTree)iterator.next();
                if(adtree.getAd().isRingOrProtection())
                {
                    amodeinfo.add(adtree.getAd());
                    if(adtree.getAd().isRing())
                    {
                        // A ring is taken to have two children, at indices 0 and 1.
                        for(int i = 0; i < 2; i++)
                        {
                            ContextId childId = adtree.getChild(i).getAd();
                            if(childId.isSlot())
                                amodeinfo.add(childId);
                        }

                    }
                } else
                if(adtree.getAd().isSlot())
                {
                    ValueCell slotCell = (ValueCell)publishcontext.getValidated(adtree.getAd(), DataSourceFactory.createSource(scope.withScope(adtree)));
                    // Slots are listed only when their cell exists and holds at least one value.
                    if(slotCell != null && PublisherUtils.countEnabled(slotCell) > 0)
                        amodeinfo.add(adtree.getAd());
                }
            }

        return flag ? null : ((Object) (amodeinfo));
    }

    private Scope scope;
}
