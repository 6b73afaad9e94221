/*
 * Returns a new FeatureLicenseKind for the given name and code, with an empty ConfigMapBuilder
 * array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class FeatureLicenseKindFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new FeatureLicenseKind(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
