/*
 * Returns a new EthernetPortUse for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class EthernetPortUseFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new EthernetPortUse(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
