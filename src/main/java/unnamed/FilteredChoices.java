/*
 * Supplies the choices for one cell of a ChoiceColumn. It takes the values in the source cell and
 * narrows them by the filter cell while AppPrefs reports publishing. It can also put the row's
 * current value in front. The context field must be set before getValuesAt is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/*packaged*/ final class FilteredChoices
  implements RowSource
{
  public final Object[] getValuesAt(int column, int row)
  {
    ArrayList choices = new ArrayList();
    List selectedRows = this.context.getSelectedItems();
    // Without both a source value and a filter value there are no filtered choices; only the
    // current value can then be returned.
    if ((this.filter.hasValue()) && (this.source.hasValue()))
    {
      // While publishing, a row index past the end of the selected items keeps every value without
      // filtering.
      for (Object value : (List)this.source.getValue())
        if (!wmt.common.app.AppPrefs.isPublishing())
          choices.add(value);
        else if (row < 0)
        {
          // For a negative row, the filter sees a pair whose first element is null instead of a
          // row.
          if (((ObjectFilter)this.filter.getValue()).applies(Pair.create(null, value)))
            choices.add(value);
        }
        else if ((selectedRows.size() <= row) || (((ObjectFilter)this.filter.getValue()).applies(Pair.create(selectedRows.get(row), value))))
          choices.add(value);
    }
    // The current value is put at index 0 only when it is missing; if it is already a choice, it
    // keeps its place.
    if ((this.includeCurrent) && (selectedRows != null) && (row >= 0) && (selectedRows.size() > row))
    {
      Object current = ((portal.publishers.RowValues)selectedRows.get(row)).getValue2(this.context.getModel());
      if (!choices.contains(current))
        choices.add(0, current);
    }
    return choices.toArray();
  }

  /**
   * The byte argument is unused; it only separates this constructor from the package one.
   */
  private FilteredChoices(portal.publishers.ValueCell source, boolean includeCurrent, portal.publishers.ValueCell filter, byte unused)
  {
    this.source = source;
    this.includeCurrent = includeCurrent;
    this.filter = filter;
  }

  /*packaged*/ FilteredChoices(portal.publishers.ValueCell source, boolean includeCurrent, portal.publishers.ValueCell filter)
  {
    this(source, includeCurrent, filter, (byte)0);
  }

  private final portal.publishers.ValueCell source;
  private final portal.publishers.ValueCell filter;
  private final boolean includeCurrent;
  public ChoiceColumn context;
}
