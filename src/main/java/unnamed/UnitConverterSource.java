/*
 * Picks what to publish from the circuit type's speed and the ethernet size: the size's converter
 * when the size's unit equals that speed, otherwise the speed itself.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

final class UnitConverterSource implements Operation2 {
  private ValueCell standardSource;
  private ValueCell sizeSource;

  UnitConverterSource(SettingsPanel6 owner, ValueCell standardSource,
      ValueCell sizeSource) {
    this.standardSource = standardSource;
    this.sizeSource = sizeSource;
  }

  public Object operate() {
    TransmissionRate originalUnit = ( (CircuitType) standardSource.getValue()).getSpeed();
    ConnectionSize size = ( (ConnectionTypeOptions) sizeSource.getValue())
        .getSize(PortType.ethernet);
    // Units are compared by identity.
    if( size.getUnit() == originalUnit ) {
      return size.getConverter();
    } else {
      return originalUnit;
    }
  }
}
