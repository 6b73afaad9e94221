package unnamed;

/**
 * Follows the samples of a selection list. In follow mode each update takes in the rows that
 * arrived since the last one; otherwise the series is held where it is. A reset drops the samples
 * taken so far.
 */
final class SampleTracker
{
    private final SelectionList samples;
    private boolean following;

    SampleTracker(SelectionList samples)
    {
        this.samples = samples;
    }

    /**
     * True to take in new samples, false to hold the series.
     */
    final void setMode(boolean follow)
    {
        following = follow;
        if (follow)
            samples.enableSelection();
        else
            samples.disableSelection();
    }

    /**
     * Takes in the samples that arrived; nothing while the series is held.
     */
    final void update()
    {
        if (following)
            samples.enableSelection();
    }

    /**
     * Drops the samples taken so far; the mode is kept.
     */
    final void reset()
    {
        samples.clearRange();
    }

    /**
     * reset under the name the reset task uses.
     */
    final void clear()
    {
        reset();
    }

    /**
     * setMode under the name the reset task uses.
     */
    final void setState(boolean follow)
    {
        setMode(follow);
    }
}
