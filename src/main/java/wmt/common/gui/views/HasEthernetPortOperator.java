/*
 * Computes, from a list cell, whether the list's second entry, a ConnectionTypeOptions, offers any
 * ethernet ports.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.ConnectionSize;
import unnamed.ConnectionTypeOptions;
import unnamed.DisplayFlags;
import unnamed.PortType;

final class HasEthernetPortOperator implements Operation2 {
    private ValueCell listBus;

    public final Object operate() {
        List list;
        // With fewer than two entries there is no index 1, so the answer is false and no exception
        // is thrown.
        if ((list = (List)this.listBus.getValue()).size() < 2) {
            return DisplayFlags.box(false);
        }
        ConnectionSize numberedPortList = ((ConnectionTypeOptions)list.get(1)).getSize(PortType.ethernet);
        // A missing ethernet size and a port count of zero both count as no port.
        return DisplayFlags.box(numberedPortList != null && numberedPortList.getPortCount() != 0);
    }

    HasEthernetPortOperator(ValueCell listBus) {
        this.listBus = listBus;
    }
}
