/*
 * Factory whose create method builds a MirrorMode from the given name and code with no configs and
 * returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class RangeTypeFactory extends AbstractEntryFactory
{
  RangeTypeFactory(){}

  public EnumBase create(String paramString, int paramInt)
  {
    
                 MirrorMode localMirrorMode = new MirrorMode(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localMirrorMode;
   
  }
}
