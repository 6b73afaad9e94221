package unnamed;

/**
 * A subscribable whose refresh() is called to recompute its state.
 */
public interface Refreshable5 extends portal.publishers.Subscribable
{
public void refresh();
}
