package unnamed;

import portal.publishers.Table;
import wmt.common.framework.SortedValueSet;

/**
 * {@link SeriesFactory} that reads the message value of a table row
 *
 */
final class ResourceLookup implements SeriesFactory {
  /**
   * The panel argument is not kept.
   */
  ResourceLookup(CustomSettingsPanel panel) {}
  
  public final SortedValueSet create(Table table, int row, int column) {
    // The column argument is ignored; the message column is always read.
    return (SortedValueSet)table.getValue(row, SelectionPublisher.MESSAGE);
  }
}
