/*
 * Creates a new EthernetCePortType from the given name and ordinal, always with an empty array of
 * config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class EthernetCePortTypeFactory extends AbstractEntryFactory
{
  // ABSTRACT ENTRYFACTORY
  //
  public final EnumBase create(String name, int ordinal)
  {
    return new syviza.definition.EthernetCePortType(name, ordinal, new ConfigMapBuilder[0]);
  }
}
