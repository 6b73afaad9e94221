/*
 * Returns a new LlMinCapacity for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class LlMinCapacityFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new LlMinCapacity(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
