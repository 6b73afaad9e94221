package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * This builds ProtectionModes entries by name and ordinal, with no attributes.
 */
final class ProtectionModesFactory extends AbstractEntryFactory
{
  public final EnumBase create(String name, int ordinal)
  {
    return new ProtectionModes(name, ordinal, new ConfigMapBuilder[0]);
  }
}
