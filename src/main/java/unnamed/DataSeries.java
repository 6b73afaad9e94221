package unnamed;

import portal.publishers.Subscribable;

/**
 * Indexed values with a start, an end and a size, which subscribers can follow.
 */
public interface DataSeries extends Subscribable
{

    public abstract Object getValue (int i);

    public abstract int getStart ();

    public abstract int getEnd ();

    public abstract int getSize ();
}
