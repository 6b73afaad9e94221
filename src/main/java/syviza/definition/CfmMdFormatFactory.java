/*
 * Returns a new CfmMdFormat for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class CfmMdFormatFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new CfmMdFormat(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
