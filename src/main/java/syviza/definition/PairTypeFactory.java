/*
 * Factory whose create method builds a CcmApplication from the given name and code with an empty
 * config array and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class PairTypeFactory extends AbstractEntryFactory
{
  PairTypeFactory(){}
  
  public EnumBase create(String paramString, int paramInt)
  {
   
                 CcmApplication localCcmApplication = new CcmApplication(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localCcmApplication;
   
  }
}
