/*
 * Probe that is true whenever the owner's end peer state is anything other than Level2.FIRST.
 */
package unnamed;

final class IActiveCondition implements Probe
{
    private RingPathPanel owner;
    
    IActiveCondition(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final boolean check()
    {
        return this.owner.endPeerState != Level2.FIRST;
    }
}
