/*
 * Instantiator that reads the table's expression as a Decimal index and returns the label of the
 * ShelfSlot at that index. assign always returns false.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

final class DescriptionProvider implements Instantiator {
  DescriptionProvider(MainPanel panel) {
  }

  public final boolean assign(MutableTable table, Object o) {
    return false;
  }

  public final Object instantiate(MutableTable table) {
    MutableTable table1 = table;
    String text = ShelfSlot.fromIndex(((Decimal)table1.getExpression().getValue()).intValue()).getLabel();
    return text;
  }
}
