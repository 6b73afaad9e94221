/*
 * Key for one cell of a MEP grid, made of a cell kind, a MEP attribute and a ring side; equals and
 * hashCode work by reflection over all three fields. getLabel and getError return new keys for the
 * same attribute and side with the label or error kind, so one key can find its companion cells.
 * toString renders the key as (kind,attribute,side).
 */
package portal.config.ethernet.erps;

import unnamed.Expression2;
import unnamed.ReflectionUtils;

public final class MepCellKey implements Expression2
{
  private final CellKind _type;
  private final MepAttribute _item;
  private final RingSide _place;
  MepCellKey(final CellKind type, final MepAttribute item, final RingSide place)
  {
    super();
    this._type = type;
    this._item = item;
    this._place = place;
  }
  public final boolean equals(final Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }
  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }
  public final MepCellKey getLabel()
  {
    return new MepCellKey(CellKind.label, this._item, this._place);
  }
  public final MepCellKey getError()
  {
    return new MepCellKey(CellKind.error, this._item, this._place);
  }
  public final String toString()
  {
    return new StringBuffer().append("(").append(this._type).append(",").append(this._item).append(",").append(this._place).append(")").toString();
  }
  final MepAttribute getItem()
  {
    return this._item;
  }
  final RingSide getPlace()
  {
    return this._place;
  }
}
