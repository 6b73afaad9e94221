/*
 * Factory whose create method builds an NsmClockSource from the given name and code with an empty
 * config array and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SetTypeFactory extends AbstractEntryFactory
{
  SetTypeFactory(){}
  
  public EnumBase create(String paramString, int paramInt)
  {
   
                 NsmClockSource localNsmClockSource = new NsmClockSource(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localNsmClockSource;
   
  }
}
