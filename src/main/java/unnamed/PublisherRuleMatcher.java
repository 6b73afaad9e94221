/*
 * Row condition that holds when the first int of the row's instance identifier equals the first
 * int of any item key stored under tlKey in the candidate rows. An empty candidate list never
 * matches, and the operation passed to the constructor is not kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PublisherRuleMatcher
    implements portal.publishers.RowCondition
{

    private List candidates;
    
    PublisherRuleMatcher(ListPublisherOperation  operation, List list)
    {  
        candidates = list;
    }

    public final boolean applies(portal.publishers.RowData row)
    {
        if (candidates.size() == 0) return false;
        // The key list is rebuilt from the candidates on every call.
        List list = new ArrayList();
        portal.publishers.TableRow keyRow;
        Iterator iterator = candidates.iterator();
        while(iterator.hasNext())
        {
            keyRow = (portal.publishers.TableRow) iterator.next();
            List itemKeys = keyRow.rowsOf(ReportQueryBuilders.tlKey);
            ItemKey key;
            for(Iterator keyIterator = itemKeys.iterator(); keyIterator.hasNext(); list.add(NumberUtil.boxInt((key = (ItemKey)keyIterator.next()).toKey().getInt(0))));
            
        }

        Object instance = row.getValue2(portal.publishers.Table.INSTANCE_COLUMN);
        return list.contains(NumberUtil.boxInt(((ObjectIdentifier2) instance).getInt(0)));
    }
}
