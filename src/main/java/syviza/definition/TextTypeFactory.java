/*
 * Factory whose create method builds an NcmLSSide from the given name and code with no configs and
 * returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class TextTypeFactory extends AbstractEntryFactory
{
  TextTypeFactory(){}
  
  public EnumBase create(String paramString, int paramInt)
  {
   
                 NcmLSSide localNcmLSSide = new NcmLSSide(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localNcmLSSide;
   
  }
}
