/*
 * Filter that accepts an OamTreeItem only when its type is CfmNodeType.root, compared by identity;
 * any other object throws on the cast.
 */
package portal.config.ethernet.erps;

import unnamed.ObjectFilter;

public final class RootTypeFilter implements ObjectFilter
{
    public final boolean applies(Object obj)
    {
        OamTreeItem item = (OamTreeItem) obj;
        if (item.getType() == CfmNodeType.root)
            return true;
        return false;
    }
}
