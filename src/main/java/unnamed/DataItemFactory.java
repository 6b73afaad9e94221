/*
 * Entry factory that creates a TrapOperationMode from a label and an id.
 */
package unnamed;

final class DataItemFactory extends AbstractEntryFactory
{
  public final EnumBase create(String label, int id)
  {
    return new TrapOperationMode(label, id);
  }
}
