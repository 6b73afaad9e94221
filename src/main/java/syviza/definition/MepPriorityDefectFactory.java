/*
 * Creates a new MepPriorityDefect from the given name and ordinal, always with an empty array of
 * config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class MepPriorityDefectFactory extends AbstractEntryFactory
{
  // ABSTRACT ENTRYFACTORY
  //
  public final EnumBase create(String name, int ordinal)
  {
    return new syviza.definition.MepPriorityDefect(name, ordinal, new ConfigMapBuilder[0]);
  }
}
