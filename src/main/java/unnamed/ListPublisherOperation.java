/*
 * Each time it runs, wraps the list cell's current value, read as a List, in a new
 * PublisherRuleMatcher.
 */
package unnamed;

import java.util.List;

final class ListPublisherOperation implements portal.publishers.Operation2
{
    private portal.publishers.ValueCell listCell;
    
    ListPublisherOperation(final EthernetNcmPanel ethernetNcmPanel, final portal.publishers.ValueCell listCell) {
        this.listCell = listCell;
    }
    
    @Override
    public final Object operate() {
        return new PublisherRuleMatcher(this, (List)this.listCell.getValue());
    }
}
