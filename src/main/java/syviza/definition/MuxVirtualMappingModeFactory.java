/*
 * Returns a new MuxVirtualMappingMode for the given name and code, always with an empty
 * ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class MuxVirtualMappingModeFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new MuxVirtualMappingMode(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
