/*
 * Maps the boolean in the cell to a Decimal: true gives 2.0 and false gives Decimal.ZERO; the cell
 * must hold a non-null Boolean or the unboxing cast fails.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;

final class DoubleValueOperator
  implements Operation2
{
  private ValueCell cell;

  DoubleValueOperator(LinkPluginConfigView2 parent, ValueCell cell)
  {
    this.cell = cell;
  }

  public final Object operate()
  {
    return ((Boolean)this.cell.getValue()).booleanValue() ? 
      new Decimal(new BigDecimal("2.0")) : 
      Decimal.ZERO;
  }
}
