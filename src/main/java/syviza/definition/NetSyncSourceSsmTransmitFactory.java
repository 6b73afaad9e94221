/*
 * Returns a new NetSyncSourceSsmTransmit for the given name and code through the package-private
 * constructor, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NetSyncSourceSsmTransmitFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new NetSyncSourceSsmTransmit(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
