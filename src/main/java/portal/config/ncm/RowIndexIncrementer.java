/*
 * Instantiator that never accepts an assignment and yields a new Decimal one higher than the table
 * expression's current value.
 */
package portal.config.ncm;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.publishers.ValueHolder;

import unnamed.Decimal;

final class RowIndexIncrementer implements Instantiator {

  public boolean assign(MutableTable table, Object value) {
    return false;
  }

  public Object instantiate(MutableTable table) {
    final ValueHolder select = table.getExpression();
    final Decimal current = (Decimal)select.getValue();
    // Example: a current value of 0 yields 1; the expression's value itself is left as it was.
    return new Decimal(current.intValue() + 1);
  }

}
