/*
 * Factory whose create method builds a ModulationType from the given name and code with an empty
 * config array and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NumberTypeFactory extends AbstractEntryFactory
{
  NumberTypeFactory(){}

  public EnumBase create(String paramString, int paramInt)
  {
    
                 ModulationType localModulationType = new ModulationType(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localModulationType;

  }
}
