package unnamed;

import portal.publishers.ReflectiveInvoker;
import syviza.definition.CapacityType;

/**
 * Turns the slot capacity type of a ViewModelFactory into its less flag: true when no capacity
 * type is configured, so the slot maximum is not capped by the configured limit.
 */
final class DefinitionConverter
  implements ReflectiveInvoker
{
  private ViewModelFactory owner;

  DefinitionConverter(final ViewModelFactory owner)
  {
    this.owner = owner;
  }

  public final Object invoke(Object value)
  {
    return DisplayFlags.box(value == null || CapacityType.none.equals(value));
  }
}
