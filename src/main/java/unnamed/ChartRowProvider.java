/*
 * Provides one group of chart rows: the id array becomes a list of Decimal keys, and createRows
 * builds a row model for the context and one for each of its children. All of those models share
 * the same title header, key list and publisher database, and each is built with the value 500.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChartRowProvider
    implements RowGroupProvider
{
    private final PublisherDatabase scope;
    private final AdTree        context;
    private final List rows  = new ArrayList();
    private final int groupSize;
    private       int sortOrder = 0;


    public ChartRowProvider(PublisherDatabase scope, AdTree context, int chartType,
                            int[] ids, int minInMaxOut)
    {
        this.scope     = scope;
        this.context   = context;
        this.groupSize = 2;
        for (int i = 0; i < ids.length; i++)
            rows.add(new Decimal(ids[i]));
    }


    public final String getTitle()
    {
        return Strings.CHART_TITLE.format(new String[0]);
    }


    public final boolean isEnabled()
    {
        return false;
    }


    public final int getGroupSize()
    {
        return groupSize;
    }


    public final ArbGroup[] createRows(ViewSwitcher switcher)
    {
        List        result = new ArrayList();
        GroupHeader aggregateName  = new GroupHeader(sortOrder, getTitle());

        result.add(new ItemListPresenter(aggregateName, scope, context, 500, rows).getModel());
        AdTree[] contexts = context.getChildren();
        // Child models follow the parent's model in child order, so the first entry of the
        // returned array belongs to the parent context.
        for (int i = 0; i < contexts.length; i++)
            result.add(new ItemListPresenter(aggregateName, scope, contexts[i], 500, rows).getModel());
        return (ArbGroup[])result.toArray(new ArbGroup[result.size()]);
    }
}
