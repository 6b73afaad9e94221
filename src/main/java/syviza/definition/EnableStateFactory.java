package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * This builds EnableState entries by name and ordinal, with no attributes.
 */
final class EnableStateFactory extends AbstractEntryFactory
{
  public final EnumBase create(String name, int ordinal)
  {
    return new EnableState(name, ordinal, new ConfigMapBuilder[0]);
  }
}
