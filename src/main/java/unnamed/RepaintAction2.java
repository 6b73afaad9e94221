package unnamed;

/**
 * Repaints the scroll pane whenever a refresh is requested.
 */
final class RepaintAction2 implements Refreshable2
{
    /**
     * Creates a new repaint action for the given scroll pane.
     *
     * @param target the scroll pane to repaint
     */
    RepaintAction2(WatermarkScrollPane target)
    {
        this.target = target;
    }

    /**
     * Repaints the scroll pane.
     */
    public final void refresh()
    {
        target.repaint();
    }

    /** The scroll pane to repaint. */
    private WatermarkScrollPane target;
}
