/*
 * Row filter that accepts a row only when its slot is a physical port and its link type is
 * supported. The link type is read only after the slot passes.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

final class ToggleEnabledPredicate implements RowFilter {
  ToggleEnabledPredicate(ControlPanel2 panel) {
  }

  public final boolean applies(MutableTable table) {
    if (((ShelfSlot)table.getValue2(MeasurementPublishers.slotColumn)).isPhysicalPort() && ((LinkType)table.getValue2(MeasurementPublishers.linkTypeColumn)).isSupported()) {
      return true;
    }
    return false;
  }
}
