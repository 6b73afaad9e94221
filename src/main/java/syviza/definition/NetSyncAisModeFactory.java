/*
 * Returns a new NetSyncAisMode for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NetSyncAisModeFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NetSyncAisMode(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
