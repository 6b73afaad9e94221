/*
 * Lists the free ports of one owner across four connectable types in sorted order. For each type
 * it counts ports from 1 up to NcmPortOperator.computeSlotCount for the current circuit type. It
 * keeps the ports missing from the used-port set stored under the owner, ETHERNET_TDM and that
 * type. The TreeSet orders results through PortReference.compareTo, by connectable name and then
 * port, and drops duplicates before the list is returned.
 */
package portal.config.ncm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueHolder;

import unnamed.CircuitType;
import unnamed.ConnectableKey;
import unnamed.ConnectionType;
import unnamed.LookupTable;
import unnamed.NumberUtil;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

final class UnusedPortCollector implements Operation2 {
  UnusedPortCollector(final ValueHolder connectables,
      final LookupTable lookupTable,
      final ContextId slot,
      final ValueHolder usedPortSource) {
    this.connectableSource = connectables;
    this.portCountSource = lookupTable;
    this.ownerSource = slot;
    this.usedPortsSource = usedPortSource;
  }

  public Object operate() {
    final Set unused = new TreeSet();
    final List totalPorts = Arrays.asList(new ConnectionType[]{ConnectionType.CHANNEL_ONE,
                                                               ConnectionType.PROTECTION_PROTECT,
                                                               ConnectionType.PROTECTION_WORKING,
                                                               ConnectionType.CHANNEL_TWO});
    final Iterator i = totalPorts.iterator();
    while (i.hasNext()) {
      final ConnectionType con = (ConnectionType)i.next();
      // The slot count is recomputed on each loop test from the current circuit type; a count of 0
      // or less adds no ports for that type.
      for (int port = 1;
           port <= NcmPortOperator.computeSlotCount((CircuitType)this.connectableSource.getValue(), con, this.portCountSource);
           port++) {
        final ConnectableKey key = new ConnectableKey(this.ownerSource, PortGroupType.ETHERNET_TDM, con);
        // The used-port map is read afresh for each port.
        final Map usedPorts = (Map)this.usedPortsSource.getValue();
        final Set ports = (Set)usedPorts.get(key);
        // A type with no recorded set counts all its ports as unused. Example: with a slot count
        // of 4 and a used set of {2}, ports 1, 3 and 4 are added.
        if ((ports == null) ||
            !ports.contains(NumberUtil.boxInt(port))) {
          unused.add(new PortReference(con, port));
        }
      }
    }
    // The result is a new ArrayList in TreeSet order, so its order does not depend on the order of
    // totalPorts.
    return new ArrayList(unused);
  }

  private ValueHolder connectableSource;
  private LookupTable portCountSource;
  private ContextId ownerSource;
  private ValueHolder usedPortsSource;
}
