/*
 * Updates the owner's tracker and then its first, third and second delta accumulators, in that
 * order, each reached by casting its _x field. getOperands names the owner's operand as the
 * action's single operand.
 */
package unnamed;

final class RefreshAction
    implements portal.publishers.OperandRunnable
{
    RefreshAction(Host owner)
    {
        this.owner = owner;
    }
    
    public final void run()
    {
        owner.tracker.update();
        ((portal.publishers.DeltaAccumulator)owner.firstDeltas._x).update();
        ((portal.publishers.DeltaAccumulator)owner.thirdDeltas._x).update();
        ((portal.publishers.DeltaAccumulator)owner.secondDeltas._x).update();
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return new portal.publishers.Stateful[] { owner.operand };
    }

    private Host owner;
}
