/*
 * Returns a new SyncClockSource for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SyncClockSourceFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new SyncClockSource(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
