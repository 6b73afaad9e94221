/*
 * Maps between a PortDuplexSpeed value and a table row's speed and duplex columns. assign converts
 * each part through its lookup and sets both columns, and instantiate reads both columns back and
 * combines them with PortDuplexSpeed.of.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.EthernetPortDuplex;

final class FilterRule implements Instantiator {
  public final boolean assign(MutableTable table, Object o) {
    PortDuplexSpeed duplexSpeed = (PortDuplexSpeed)o;
    MutableTable table1 = table;
    boolean speedMatches = table.set(PortPublishers.speedColumn, PortSpeed.VALUES.lookup(duplexSpeed.getSpeed()));
    // The duplex set is always evaluated, so both columns are written. The result is false only
    // when neither set returned true.
    if (!table1.set(PortPublishers.duplexColumn, ShelfSlot.NONE.lookup(duplexSpeed.getDuplex())) && !speedMatches) {
      return false;
    }
    return true;
  }

  public final Object instantiate(MutableTable table) {
    MutableTable table1 = table;
    PortSpeed speed = (PortSpeed)table.getValue2(PortPublishers.speedColumn);
    EthernetPortDuplex duplex = (EthernetPortDuplex)table1.getValue2(PortPublishers.duplexColumn);
    return PortDuplexSpeed.of(duplex, speed);
  }
}
