/*
 * Returns a new NsmTribOutputSource for the given name and code, passing an empty ConfigMapBuilder
 * array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NsmTribOutputSourceFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NsmTribOutputSource(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
