package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * This builds ProtectionType entries by name and ordinal, with no attributes.
 */
final class ProtectionTypeFactory extends AbstractEntryFactory
{
  public final EnumBase create(String name, int ordinal)
  {
    return new ProtectionType(name, ordinal, new ConfigMapBuilder[0]);
  }
}
