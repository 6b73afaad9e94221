package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

/**
 * Builds the enable flag cell of a subtree: whether the function is switched on there.
 */
final class SubtreePublisherFactory
{
    private final PublisherDatabase publishers;
    private final AdTree subtree;

    SubtreePublisherFactory(final PublisherDatabase publishers, final AdTree subtree)
    {
        this.publishers = publishers;
        this.subtree = subtree;
    }

    public final ValueCell create()
    {
        return new Scope(this.publishers, this.subtree).scalar(MibDefinitions.enableFlag);
    }
}
