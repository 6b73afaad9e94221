/*
 * Polling service over two cells from the scope's ViewModelFactory: a list of Long keys and a
 * RateTable. mapIndex turns a position into the table's count for the key at that position. The
 * static combinedCounts builds a separate derived cell computed by a PrefixSumOperand from the
 * scope's numbers and cached series, listing both as inputs of the node.
 */
package unnamed;

import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;

public final class CounterSeries extends ModelPollingService implements IndexMapper2
{
    private final ValueCell countBo;
    private ValueCell  lookupBo;
    
    public CounterSeries(final NamedHandler namedHandler, final Scope scope, final AvailabilityComponent availabilityComponent) {
        super(namedHandler, availabilityComponent);
        final ViewModelFactory factory = ViewModelFactory.create(scope);
        this.countBo = factory.getCachedSeries();
        this.lookupBo = factory.getCountStream();
        this.addModels(this.countBo, this.lookupBo);
    }
    
    public static ValueCell combinedCounts(final Scope scope) {
        final ValueCell counts = ViewModelFactory.getNumbers(scope);
        final ValueCell cachedSeries = ViewModelFactory.create(scope).getCachedSeries();
        return OperationNode.of(new PrefixSumOperand(cachedSeries, counts), counts, cachedSeries);
    }
    
    @Override
    public final int mapIndex(final int index) {
        // Returns 0 while the key list is not settled and for any index past its end; with three
        // keys, index 3 gives 0.
        if (!this.countBo.isSettled()) {
            return 0;
        }
        final List list = (List)this.countBo.getValue();
        if (list.size() > index) {
            // Only countBo is checked for settledness; a negative index passes the size test and
            // makes get throw.
            return ((RateTable)this.lookupBo.getValue()).countOf(((Long)list.get(index)).longValue());
        }
        return 0;
    }
}
