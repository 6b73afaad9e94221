/*
 * Returns a new ErpsSwitchClear for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsSwitchClearFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new ErpsSwitchClear(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
