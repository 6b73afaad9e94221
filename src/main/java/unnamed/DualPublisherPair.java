package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;

/**
 * Two cells of a slot view kept in step: a count (a Decimal) and a flag (a Boolean) that is true
 * exactly while the count is not zero. Setting the flag raises a zero count to one; clearing it
 * sets the count to zero.
 */
public final class DualPublisherPair
{
    /** The count. */
    final ValueCell first;

    /** The flag. */
    final ValueCell second;

    private DualPublisherPair()
    {
        this.first = new CompositePublisher2(new Decimal(0.0));
        this.second = new CompositePublisher2(DisplayFlags.box(false));
        this.first.subscribe(new MirrorCommand(this, this.second));
        this.second.subscribe(new ToggleCommand(this, this.first));
    }

    /**
     * A new pair for the slot view of the rack, with the count at zero and the flag false.
     */
    public static DualPublisherPair create(PublisherDatabase publishers, AdTree subtree, ShelfSlot rack)
    {
        return new DualPublisherPair();
    }

    public final ValueCell getFirst()
    {
        return this.first;
    }

    public final ValueCell getSecond()
    {
        return this.second;
    }
}
