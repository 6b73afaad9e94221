package unnamed;

/**
 * Probe that reports whether RingPathPanel.isStartMatched holds for the panel it was built with.
 */
final class SyncCondition implements Probe
{
    private RingPathPanel owner;
    
    SyncCondition(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final boolean check() {
        return RingPathPanel.isStartMatched(this.owner);
    }
}
