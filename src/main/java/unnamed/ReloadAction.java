/*
 * Resets the owner's tracker and then the first, third and second delta accumulators. The mode is
 * set after the reset, so the tracker ends in Host.DEFAULT_MODE whatever the reset leaves.
 * getOperands returns the owner's operand alone.
 */
package unnamed;

final class ReloadAction
    implements portal.publishers.OperandRunnable
{
    ReloadAction(Host owner)
    {
        this.owner = owner;
    }
    
    public final void run()
    {
        owner.tracker.reset();
        
        owner.tracker.setMode(Host.DEFAULT_MODE);
        
        ((portal.publishers.DeltaAccumulator)owner.firstDeltas._x).reset();
        
        ((portal.publishers.DeltaAccumulator)owner.thirdDeltas._x).reset();
        
        ((portal.publishers.DeltaAccumulator)owner.secondDeltas._x).reset();
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return new portal.publishers.Stateful[] { owner.operand };
    }

    private Host owner;
}
