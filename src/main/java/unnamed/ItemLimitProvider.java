/*
 * Supplies list rows: the decimals in the data source's list that are no larger than a width
 * resolved from the requested range, and it writes that width into the list control's selection.
 * With width 10 and sizes [5, 10, 20] it returns [5, 10]; with no value in the source it returns
 * an empty array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ValueCell;

final class ItemLimitProvider implements RowSource {

    private ListCellControl context;
    private final ValueCell dataSource;
    private final IndexResolver timeConverter;

    public ItemLimitProvider(ListCellControl searchItem, ValueCell dataSource, IndexResolver timeConverter) {
        this.context = searchItem;
        this.dataSource = dataSource;
        this.timeConverter = timeConverter;
    }

    public final Object[] getValuesAt(int limit, int range) {
        List rateList = new ArrayList();

        if (dataSource.hasValue()) {
            int width = timeConverter.resolveAt(range);
            context.selection.setValue(Indexes.boxInt(width));

            List sizes = (List) dataSource.getValue();
            
            for (Iterator i = sizes.iterator(); i.hasNext();) {
                Decimal size = (Decimal) i.next();
                if (size.intValue() <= width)
                    rateList.add(size);
            }
        }

        return rateList.toArray();
    }
}
