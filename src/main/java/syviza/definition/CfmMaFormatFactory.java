/*
 * Returns a new CfmMaFormat for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class CfmMaFormatFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new CfmMaFormat(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
