package unnamed;

/**
 * Met when the end peer state is anything but FIRST.
 */
final class EndPeerActiveCondition implements Probe
{
    private RingPathPanel owner;
    
    EndPeerActiveCondition(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final boolean isMet()
    {
        return this.owner.endPeerState != Level2.FIRST;
    }
}
