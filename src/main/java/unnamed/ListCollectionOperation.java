/*
 * Operation that lists the contexts that matter for one item. When the item's protection info has
 * a selection, the list holds the parent and then the root context; otherwise it holds the item
 * itself, or nothing when the query's kind is virtual.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class ListCollectionOperation implements Operation2
{
    private ContextId item;
    private TableQuery context;
    private CachingDatabase source;

    ListCollectionOperation(CachingDatabase source, ContextId item, TableQuery context)
    {
        this.source = source;
        this.item = item;
        this.context = context;
    }

    public final Object operate()
    {
        ProtectionInfo info = source._protectionInfo.getProtectionInfo2(item);
        ArrayList al = new ArrayList();

        if (info.hasSelection())
        {
            al.add(info.getParentContext());
            al.add(info.getRootContext());
        }
        else if (!context.getKind().isVirtual())
        {
            al.add(item);
        }

        return al;
    }
}
