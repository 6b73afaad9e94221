/*
 * Hides the speed/duplex column for a row whose slot is DPP or whose port config is enabled; every
 * other column, and speed/duplex with no row, stays visible.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ShelfSlot;

final class PortVisibilityFilter implements ObjectFilter {
  PortVisibilityFilter(OamSettingsPanel panel) {
  }

  public final boolean applies(Object value) {
    Pair pair = (Pair) value;
    MutableTable row = (MutableTable) pair._x;
    if (OamSettingsPanel.speedDuplexOption.equals(pair._y)) {
      if (row != null && (((ShelfSlot) row.getValue2(EthernetPortPublishers.portColumn)).isDpp() || (Boolean) row.getValue2(EthernetPortPublishers.portConfigColumn.enabled()))) {
        return false;
      } else {
        return true;
      }
    } else {
      return true;
    }
  }
}
