/*
 * Row filter that applies to a table only when getValue2 for the key given at construction returns
 * a non-null value.
 */
package unnamed;

final class PresenceFilter implements portal.publishers.RowFilter {

  private final portal.publishers.Checkable key;

  public PresenceFilter(portal.publishers.Checkable checkable) {
    key = checkable;
  }

  public final boolean applies(portal.publishers.MutableTable table) {
    return table.getValue2(key) != null;
  }
}
