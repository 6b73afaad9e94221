package unnamed;

import portal.publishers.SettableOperation;
import portal.publishers.Table;

/**
 * Writes a minimum capacity to every given row of the index table; the row that ElementReader
 * reads is not written unless it is one of them.
 */
final class ElementSetter implements SettableOperation
{
  private Table table;
  private int[] items;

  /**
   * The index is not kept; only the item rows are written.
   */
  ElementSetter(Table table, int index, int[] items)
  {
    this.table = table;
    this.items = items;
  }

  public final void set(Object value)
  {
    syviza.definition.LlMinCapacity capacity = (syviza.definition.LlMinCapacity)value;
    for (int i = 0; i < this.items.length; i++)
    {
      this.table.setValue(this.items[i], ViewModelFactory.tertiaryKey, capacity);
    }
  }
}
