/*
 * Returns a new SynceArtOutput for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SynceArtOutputFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new SynceArtOutput(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
