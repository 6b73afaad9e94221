/*
 * Builds the validation series for one table cell from the row's message list under
 * TpidRowsProvider.defaultKey. An empty list gives an empty set. Otherwise the set holds only the
 * first message's description, at LEVEL_4.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Table;
import unnamed.SeriesFactory;
import unnamed.ValidationMessage;
import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

final class ValidationRule implements SeriesFactory {
    ValidationRule(EthernetConfigPanel ethernetConfigPanel) {
    }

    @Override // unnamed.SeriesFactory
    public final SortedValueSet create(Table table, int row, int column) {
        List list = (List) table.getValue(row, TpidRowsProvider.defaultKey);
        return list.isEmpty() ? new SortedValueSet() : new SortedValueSet(new TypedName(Level2.LEVEL_4, ((ValidationMessage) list.get(0)).getDescription()));
    }
}
