package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds IfcOperatingMode values from a name and code.
 */
final class IfcOperatingModeEntryFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new IfcOperatingMode(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
