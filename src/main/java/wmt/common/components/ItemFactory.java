/*
 * Builds a Combinable from one table row, given the row index and the column definitions.
 */
package wmt.common.components;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

public abstract interface ItemFactory
{
  public abstract Combinable create(Table paramTable, int paramInt, ObjectDef[] paramArrayOfObjectDef);
}
