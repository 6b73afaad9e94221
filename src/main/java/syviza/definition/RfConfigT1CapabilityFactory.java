/*
 * Returns a new RfConfigT1Capability for the given name and code through the package-private
 * constructor, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class RfConfigT1CapabilityFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new RfConfigT1Capability(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
