/*
 * Exposes an operand's Decimal value scaled by a multiplier built from PowersOfTen.powerOfTen for
 * the exponent; operate applies Decimal.scale with it, and inverse stores the given value
 * multiplied by it into the operand.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class ScaleOperation implements Operation {
  private final Decimal multiplier;
  private final ValueCell operand;

  public ScaleOperation(ValueCell cell, int _exponent) {
    this.operand = cell;
    new Decimal(_exponent);
    this.multiplier = new Decimal(PowersOfTen.powerOfTen(_exponent));
  }

  public final Stateful[] getOperands() {
    return new Stateful[] { operand };
  }

  public final void inverse(Object o) {
    Decimal value =
        (Decimal) o;
    operand.setValue(value.multiply(multiplier));
  }

  public final Object operate() {
    final Decimal o =
        (Decimal) operand.getValue();
    return o.scale(multiplier);
  }
}
