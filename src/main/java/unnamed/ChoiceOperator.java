/*
 * Operation that picks one of three Decimal cells according to the circuit type of the selected
 * bundle: Ethernet TDM reads the first cell, wayside the second and AUX the third.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;

final class ChoiceOperator
  implements Operation2
{
  private ValueCell selector;
  private ValueCell firstValue;
  private ValueCell secondValue;
  private ValueCell thirdValue;

  ChoiceOperator(ValueCell paramValueCell1, ValueCell paramValueCell2, ValueCell paramValueCell3, ValueCell paramValueCell4)
  {
    this.selector = paramValueCell1;
    this.firstValue = paramValueCell2;
    this.secondValue = paramValueCell3;
    this.thirdValue = paramValueCell4;
  }

  public final Object operate()
  {
    BundleConnectable localBundleConnectable = (BundleConnectable)this.selector.getValue();
    PortGroupType localPortGroupType = localBundleConnectable.getCircuitType();
    if (localPortGroupType == PortGroupType.ETHERNET_TDM)
      return (Decimal)this.firstValue.getValue();
    if (localPortGroupType == PortGroupType.WAYSIDE)
      return (Decimal)this.secondValue.getValue();
    if (localPortGroupType == PortGroupType.AUX)
      return (Decimal)this.thirdValue.getValue();
    // Any other circuit type yields Decimal.ZERO without reading any of the value cells.
    return Decimal.ZERO;
  }
}
