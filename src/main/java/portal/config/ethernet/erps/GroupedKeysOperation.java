package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.NumberUtil;

/**
 * Collects the key values of a table's rows group by group (see ColumnBindings.bind).
 */
final class GroupedKeysOperation implements Operation2
{
    private final Table table;
    private final Checkable groupColumn;
    private final Checkable keyField;

    GroupedKeysOperation(final Table table, final Checkable groupColumn, final Checkable keyField)
    {
        this.table = table;
        this.groupColumn = groupColumn;
        this.keyField = keyField;
    }

    /**
     * Group indexes start at 1; a row with no index or index 0 is in no group. Within a group the
     * keys keep the order of the rows.
     */
    public final Object operate()
    {
        final TreeMap groups = new TreeMap();
        for (int i = 0; i < this.table.size2(); i++)
        {
            final Object group = this.table.getValue(i, this.groupColumn);
            if (!(group instanceof Decimal) || ((Decimal) group).intValue() == 0)
            {
                continue;
            }
            final List keys = (List) CollectionUtils.putIfAbsent(groups, NumberUtil.boxInt(((Decimal) group).intValue()), new ArrayList());
            keys.add(this.table.getValue(i, this.keyField));
        }
        return new ArrayList(groups.values());
    }
}
