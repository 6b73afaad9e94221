/*
 * Settable operation that writes a value into one fixed table row under
 * ViewModelFactory.tertiaryKey.
 */
package unnamed;

import portal.publishers.SettableOperation;
import portal.publishers.Table;
import syviza.definition.LlMinCapacity;

final class SetterByIndex
  implements SettableOperation
{
  private Table table;
  private int index;

  SetterByIndex(Table paramTable, int paramInt)
  {
    this.table = paramTable;
    this.index = paramInt;
  }

  public final void set(Object paramObject)
  {
    // A value that is not an LlMinCapacity fails the cast before the table changes.
    LlMinCapacity localLlMinCapacity = (LlMinCapacity)paramObject;
    this.table.setValue(this.index, ViewModelFactory.tertiaryKey, localLlMinCapacity);
  }
}
