package unnamed;

import java.util.ArrayList;
import java.util.List;

/*packaged*/ final class FilteredChoices
  implements RowSource
{
  /**
   * Builds the choices for a row: source values, filtered against the row only while publishing,
   * plus the row's current value placed first if missing and requested.
   */
  public final Object[] getValuesAt(int paramInt1, int paramInt2)
  {
    ArrayList localArrayList = new ArrayList();
    List localList = (List)this.context.getSelectedItems();
    if ((this.filter.hasValue()) && (this.source.hasValue()))
    {
      for (Object localObject1 : (List)this.source.getValue())
        if (!wmt.common.app.AppPrefs.isPublishing())
          localArrayList.add(localObject1);
        else if (paramInt2 < 0)
        {
          if (((ObjectFilter)this.filter.getValue()).applies(Pair.create(null, localObject1)))
            localArrayList.add(localObject1);
        }
        else if ((localList.size() <= paramInt2) || (((ObjectFilter)this.filter.getValue()).applies(Pair.create(localList.get(paramInt2), localObject1))))
          localArrayList.add(localObject1);
    }
    // Reading the current value needs a valid row; a negative index would fail on get.
    if ((this.includeCurrent) && (localList != null) && (paramInt2 >= 0) && (localList.size() > paramInt2))
    {
      Object localObject2 = ((portal.publishers.RowValues)localList.get(paramInt2)).getValue2(this.context.getModel());
      if (!localArrayList.contains(localObject2))
        localArrayList.add(0, localObject2);
    }
    return localArrayList.toArray();
  }

  private FilteredChoices(portal.publishers.ValueCell paramValueCell1, boolean paramBoolean, portal.publishers.ValueCell paramValueCell2, byte paramByte)
  {
    this.source = paramValueCell1;
    this.includeCurrent = paramBoolean;
    this.filter = paramValueCell2;
  }

  /*packaged*/ FilteredChoices(portal.publishers.ValueCell paramValueCell1, boolean paramBoolean, portal.publishers.ValueCell paramValueCell2)
  {
    this(paramValueCell1, paramBoolean, paramValueCell2, (byte)0);
  }

  private final portal.publishers.ValueCell source;
  private final portal.publishers.ValueCell filter;
  private final boolean includeCurrent;
  public ChoiceColumn context;
}
