/*
 * Factory whose create method builds an NsmPrbsPattern from the given name and code with an empty
 * config array and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ListTypeFactory extends AbstractEntryFactory
{
  ListTypeFactory(){}
  
  public EnumBase create(String paramString, int paramInt)
  {
   
                 NsmPrbsPattern localNsmPrbsPattern = new NsmPrbsPattern(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localNsmPrbsPattern;
   
  }
}
