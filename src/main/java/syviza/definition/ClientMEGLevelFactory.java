/*
 * Returns a new ClientMEGLevel for the given name and code, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ClientMEGLevelFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new ClientMEGLevel(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
