package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * This builds ProtectionSide entries by name and ordinal, with no attributes.
 */
final class ProtectionSideFactory extends AbstractEntryFactory
{
  public final EnumBase create(String name, int ordinal)
  {
    return new ProtectionSide(name, ordinal, new ConfigMapBuilder[0]);
  }
}
