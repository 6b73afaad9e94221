package unnamed;

/**
 * Met when the start peer state is anything but FIRST.
 */
final class StartPeerActiveCondition implements Probe
{
    private RingPathPanel owner;
    
    StartPeerActiveCondition(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final boolean isMet()
    {
        return this.owner.startPeerState != Level2.FIRST;
    }
}
