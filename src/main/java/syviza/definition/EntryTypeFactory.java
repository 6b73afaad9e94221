package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Factory that creates PrbsPattern entries with no config properties.
 */
final class EntryTypeFactory extends AbstractEntryFactory
{
 EntryTypeFactory(){}
  /** This is an actual instance method that returns a new enum */
  public EnumBase create(String paramString, int paramInt)
  {
                 PrbsPattern localPrbsPattern = new PrbsPattern(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localPrbsPattern;

  }
}
