/*
 * Supplies choice values for a row of the panel's sorted rows. A row whose link type is UNKNOWN
 * gets the duplex and speed options for the integer held in the value cell. Other rows get their
 * link type's allowed modes. A null list, or a row index past its end, gets an empty array; the
 * column argument is not used.
 */
package unnamed;

import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;

final class PortValueSupplier implements RowSource {
  private ValueCell valueOperation;
  private ControlPanel2 owner;

  PortValueSupplier(ControlPanel2 owner, ValueCell valueOperation) {
    this.owner = owner;
    this.valueOperation = valueOperation;
  }

  public final Object[] getValuesAt(int column, int row) {
    List list = this.owner.panel.getSortedRows();
    if (list != null && list.size() > row) {
      LinkType linkType = (LinkType)((RowValues)list.get(row)).getValue2(MeasurementPublishers.linkTypeColumn);
      if (linkType.equals(LinkType.UNKNOWN)) {
        int intValue = ((Decimal)this.valueOperation.getValue()).intValue();
        return PortDuplexSpeed.valuesFor(intValue);
      }
      return linkType.getAllowedModes();
    }

    return new Object[0];
  }
}
