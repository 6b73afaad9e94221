/*
 * Returns a new LacpState for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class LacpStateFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new LacpState(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
