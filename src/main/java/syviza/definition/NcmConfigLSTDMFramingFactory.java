/*
 * Returns a new NcmConfigLSTDMFraming for the given name and code, with an empty ConfigMapBuilder
 * array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NcmConfigLSTDMFramingFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NcmConfigLSTDMFraming(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
