/*
 * Operation that returns a copy of the source node's current collection with one AUX bundle entry
 * appended. The source collection is not changed, because the entry is added to a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TransmissionRate;

final class EntryAppender implements Operation2
{
    private OperationNode source;

    EntryAppender(OperationNode source)
    {
        this.source = source;
    }

    public final Object operate()
    {
        Collection list = (Collection)source.getValue();
        ArrayList al = new ArrayList(list);
        al.add(new BundleConnectable(PortGroupType.AUX, ContextId.IDU, ConnectionType.UNKNOWN, DeviceType.nccType, PortKind.aux, 1L, TransmissionRate.AUXILIARY));
        return al;
    }
}
