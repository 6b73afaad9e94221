package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Factory whose create method returns a new ErpsRingOperatingMode with no config.
 */
final class OptionTypeFactory extends AbstractEntryFactory
{
  OptionTypeFactory(){}
  
  /** This is an actual instance method that returns a new enum */
  public EnumBase create(String paramString, int paramInt)
  {
                 ErpsRingOperatingMode localErpsRingOperatingMode = new ErpsRingOperatingMode(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localErpsRingOperatingMode;
   
  }
}
