/*
 * Maps a position in a control's selected items to an index by handing the row at that position to
 * the index provider and returning its answer.
 */
package unnamed;

import portal.publishers.RowValues;

public final class IndexResolver
{
  private final IndexProvider resolver;
  private ListCellControl source;

  public IndexResolver(ListCellControl paramListCellControl, IndexProvider paramIndexProvider)
  {
    this.source = paramListCellControl;
    this.resolver = paramIndexProvider;
  }

  /**
   * The selection is fetched again on each call, so paramInt must be within its current size.
   */
  public final int resolveAt(int paramInt)
  {
    return this.resolver.getIndex((RowValues)this.source.getSelectedItems().get(paramInt));
  }
}
