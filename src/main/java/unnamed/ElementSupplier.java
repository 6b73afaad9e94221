package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;

/**
 * Reads the minimum capacity at one row of the index table; SetterByIndex writes it back.
 */
final class ElementSupplier implements Operation2
{
  private Table table;
  private int index;

  ElementSupplier(Table table, int index)
  {
    this.table = table;
    this.index = index;
  }

  public final Object operate()
  {
    return this.table.getValue(this.index, ViewModelFactory.tertiaryKey);
  }
}
