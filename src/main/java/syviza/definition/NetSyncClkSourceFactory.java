/*
 * Returns a new NetSyncClkSource for the given name and code, with an empty ConfigMapBuilder
 * array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NetSyncClkSourceFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NetSyncClkSource(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
