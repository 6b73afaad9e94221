/*
 * Row filter that passes every row when showing all, and otherwise only rows whose port flag is
 * ACTIVE; equals and hashCode work by reflection over its fields.
 */
package unnamed;

/*packaged*/ final class ShowAllFilter
  implements Expression2, portal.publishers.RowFilter
{
  public ShowAllFilter(boolean paramBoolean)
  {
    this._showAll = paramBoolean;
  }

  public final boolean applies(portal.publishers.MutableTable paramMutableTable)
  {
    // The flag check is skipped entirely when showing all.
    if ((!this._showAll) && (!((wmt.common.framework.ButtonState)paramMutableTable.getValue2(EventTableBuilder.portFlag)).equals(wmt.common.framework.ButtonState.ACTIVE)))
      return false;
    return true;
  }

  public final boolean equals(Object paramObject)
  {
    return ReflectionUtils.reflectionEquals(this, paramObject);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  final boolean _showAll;
}
