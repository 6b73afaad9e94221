package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * This builds ReportChoice entries by name and ordinal, with no attributes.
 */
final class ReportChoiceFactory extends AbstractEntryFactory
{
  public final EnumBase create(String name, int ordinal)
  {
    return new ReportChoice(name, ordinal, new ConfigMapBuilder[0]);
  }
}
