/*
 * Returns a new SmxMediaType for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SmxMediaTypeFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new SmxMediaType(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
