/*
 * Factory whose create method builds a PrbsMode from the given name and code, with no configs, and
 * returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class CodeTypeFactory extends AbstractEntryFactory
{
  CodeTypeFactory(){}

  public EnumBase create(String paramString, int paramInt)
  {
    
                 PrbsMode localPrbsMode = new PrbsMode(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localPrbsMode;

  }
}
