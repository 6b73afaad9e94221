/*
 * Returns a new IfCableFilter for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class IfCableFilterFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new IfCableFilter(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
