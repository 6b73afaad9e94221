package portal.config.ncm;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.publishers.ValueHolder;

import unnamed.Decimal;

/**
 * Instantiator whose new value is the current expression value plus one.
 */
final class SlotIndexIncrementer implements Instantiator {

  public boolean assign(MutableTable arg0, Object arg1) {
    return false;
  }

  public Object instantiate(MutableTable arg0) {
    final ValueHolder select = arg0.getExpression();
    final Decimal table = (Decimal)select.getValue();
    // Throws if the expression value is null or not a Decimal.
    return new Decimal(table.intValue() + 1);
  }

}
