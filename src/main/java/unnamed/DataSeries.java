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

    /** The first index, i.e. getStart(). */
    default int getFirstIndex() {
        return getStart();
    }

    /** The lower limit a selected range is clipped to: getStart(). */
    default int getLowerLimit() {
        return getStart();
    }

    /** The upper limit a selected range is clipped to: getEnd(). */
    default int getUpperLimit() {
        return getEnd();
    }
}
