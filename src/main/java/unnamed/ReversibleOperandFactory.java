/*
 * Creates the merged capability publisher from DecimalRangeHelper for each scope, passing the
 * reverse flag fixed at construction.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ReversibleOperandFactory implements PublisherSource
{
    ReversibleOperandFactory( boolean reverse)
    {
        this.reverse = reverse;
    }
    private boolean reverse;


    public ValueCell createPublisher( Scope scope )
    {
        return DecimalRangeHelper.mergeCapabilityPublisher( scope, reverse);
    }
}
