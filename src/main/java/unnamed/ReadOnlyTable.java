/*
 * An always-empty Table: it reports zero rows, returns null for every cell and refuses every write
 * by returning false. It is never settled or pending, and its status is empty. Only subscription
 * is live: listeners go to a composite publisher, which also answers isReady. The column array is
 * kept as given and returned by getColumns.
 */
package unnamed;

public final class ReadOnlyTable implements portal.publishers.Table {
  private final portal.publishers.CompositePublisher2 listeners = new portal.publishers.CompositePublisher2();
  private final portal.publishers.Checkable[] columns;

  public ReadOnlyTable(final portal.publishers.Checkable[] columns) {
    this.columns = columns;
  }

  public final boolean isSettled() {
    return false;
  }

  public final boolean isPending() {
    return false;
  }

  public final portal.publishers.MessageBundle getStatus() {
    return portal.publishers.MessageBundle.EMPTY;
  }

  public final void subscribe(final Refreshable2 rf) {
    listeners.subscribe(rf);
  }

  public final void unsubscribe(final Refreshable2 rf) {
    listeners.unsubscribe(rf);
  }

  public final boolean isReady() {
    return listeners.isReady();
  }

  public final portal.publishers.Checkable[] getColumns() {
    return columns;
  }

  public final Object getValue(final int row, final portal.publishers.Checkable column) {
    return null;
  }

  public final boolean setValue(final int i, final portal.publishers.Checkable modelcolumn,
                                final Object obj) {
    return false;
  }

  public final int size2() {
    return 0;
  }
}
