/*
 * Returns a new EgressTaggingMode for the given name and code, with an empty ConfigMapBuilder
 * array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class EgressTaggingModeFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new EgressTaggingMode(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
