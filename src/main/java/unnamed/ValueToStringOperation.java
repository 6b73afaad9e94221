/*
 * Produces display text for an address setting. A zero address pair gives the no-address string;
 * otherwise the text cell's value is shown through toString, except that a negative Decimal is
 * shown as its low byte.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ValueToStringOperation
  implements Operation2
{
  private ValueCell numberSource;
  private ValueCell textSource;

  ValueToStringOperation(SettingsPanel3 paramSettingsPanel3, ValueCell paramValueCell1, ValueCell paramValueCell2)
  {
    this.numberSource = paramValueCell1;
    this.textSource = paramValueCell2;
  }

  public final Object operate()
  {
    if (((IpAddressPair)this.numberSource.getValue()).isZero()) {
      return Strings.NO_ADDRESS.format(new String[0]);
    }
    Object localObject;
    if (((localObject = this.textSource.getValue()) instanceof Decimal))
    {
      Decimal localDecimal;
      // Negative values are masked to the range 0 to 255; for example, -1 becomes 255 and -56
      // becomes 200.
      if ((localDecimal = (Decimal)localObject).intValue() < 0) {
        return String.valueOf(localDecimal.intValue() & 0xFF);
      }
    }
    // Non-negative Decimals and values of any other type use their own toString.
    return this.textSource.getValue().toString();
  }
}
