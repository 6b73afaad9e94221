/*
 * Factory whose create method builds an SnmpServerVerEnabled from the given name and code with no
 * configs and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class TableTypeFactory extends AbstractEntryFactory
{
  public EnumBase create(String paramString, int paramInt)
  {
                 SnmpServerVerEnabled localSnmpServerVerEnabled = new SnmpServerVerEnabled(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localSnmpServerVerEnabled;
  }
}
