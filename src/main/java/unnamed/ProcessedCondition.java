/*
 * Probe that reports whether RingPathPanel.isEndMatched holds for the panel it was built with.
 */
package unnamed;

final class ProcessedCondition implements Probe
{
    private RingPathPanel owner;
    
    ProcessedCondition(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final boolean check() {
        return RingPathPanel.isEndMatched(this.owner);
    }
}
