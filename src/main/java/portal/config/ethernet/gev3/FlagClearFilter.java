/*
 * Row filter that lets a mutable table row through only when its hidden-column Boolean is false.
 */
package portal.config.ethernet.gev3;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

public final class FlagClearFilter implements RowFilter
{
    public final boolean applies(final MutableTable mutableTable) {
        return !(Boolean)mutableTable.getValue2(EthernetPortPublishers.HIDDEN_COLUMN);
    }
}
