package portal.config.ethernet.erps;

import unnamed.Expression2;
import unnamed.ReflectionUtils;

/**
 * Key naming a label or error text by kind, item and place. Equality and hashing use all three
 * fields by reflection, so the label and error keys of one item differ.
 */
public final class StatusLabelKey implements Expression2
{
  private final LabelKind _type;
  private final StatusItem _item;
  private final StatusPlace _place;
  StatusLabelKey(final LabelKind type, final StatusItem item, final StatusPlace place)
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
  /**
   * Same item and place with the label kind, so the label and error keys of one entry can be
   * derived from each other.
   */
  public final StatusLabelKey getLabel()
  {
    return new StatusLabelKey(LabelKind.label, this._item, this._place);
  }
  public final StatusLabelKey getError()
  {
    return new StatusLabelKey(LabelKind.error, this._item, this._place);
  }
  public final String toString()
  {
    // Prints as "(type,item,place)".
    return new StringBuffer().append("(").append(this._type).append(",").append(this._item).append(",").append(this._place).append(")").toString();
  }
}
