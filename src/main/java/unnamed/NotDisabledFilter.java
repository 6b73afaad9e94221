/*
 * Filter over (table, column) pairs. It rejects a mode-column cell when the row's link type is
 * optical or not applicable, UNKNOWN or ELECTRICAL. Every other pair passes, including a null pair
 * and a pair without a table.
 */
package unnamed;

import portal.publishers.MutableTable;

final class NotDisabledFilter implements ObjectFilter {
  NotDisabledFilter(ControlPanel2 panel) {
  }

  @Override
  public final boolean applies(Object obj) {
    Pair pair = (Pair)obj;
    if (pair != null && pair._x != null && MeasurementPublishers.modeColumn.equals(pair._y)) {
      LinkType linkType = (LinkType)((MutableTable)pair._x).getValue2(MeasurementPublishers.linkTypeColumn);
      if (!linkType.isOpticalOrNotApplicable() && linkType != LinkType.UNKNOWN && linkType != LinkType.ELECTRICAL) {
        return true;
      }
      return false;
    }

    return true;
  }
}
