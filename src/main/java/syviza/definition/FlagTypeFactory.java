/*
 * Factory whose create method builds an SmxFrameType from the given name and code with an empty
 * config array and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class FlagTypeFactory extends AbstractEntryFactory
{
  FlagTypeFactory(){}
  
  public EnumBase create(String paramString, int paramInt)
  {
   
                 SmxFrameType localSmxFrameType = new SmxFrameType(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localSmxFrameType;
   
  }
}
