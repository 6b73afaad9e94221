/*
 * Returns a new NsmClockStatus for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NsmClockStatusFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NsmClockStatus(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
