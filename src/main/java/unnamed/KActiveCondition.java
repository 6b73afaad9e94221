package unnamed;

/**
 * Probe that is true whenever the owner's start peer state is anything other than Level2.FIRST.
 */
final class KActiveCondition implements Probe
{
    private RingPathPanel owner;
    
    KActiveCondition(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final boolean check()
    {
        return this.owner.startPeerState != Level2.FIRST;
    }
}
