/*
 * Returns a new NcmLSSync for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NcmLSSyncFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NcmLSSync(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
