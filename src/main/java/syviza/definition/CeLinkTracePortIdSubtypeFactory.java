/*
 * Returns a new CeLinkTracePortIdSubtype for the given name and code, with an empty
 * ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class CeLinkTracePortIdSubtypeFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new CeLinkTracePortIdSubtype(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
