package unnamed;

import portal.publishers.ValueCell;

/**
 * A registry of result views: views are added to it, refreshed together, and its state is
 * published as one cell.
 */
public interface RstpState {
  public abstract void addItem(ResultsView item);

  public abstract void scheduleRefresh();

  public abstract void addListener(Refreshable2 listener);

  public abstract ValueCell getStatus();
}
