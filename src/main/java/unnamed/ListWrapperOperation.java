/*
 * Builds a new OidFilter from the list currently held in the source cell each time operate is
 * called.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ListWrapperOperation implements Operation2 {
  private ValueCell source;
  ListWrapperOperation(AlarmHistoryPanel owner, ValueCell source) {
    this.source=source;
  }
  public final Object operate() {
    return new OidFilter((List) this.source.getValue());
  }
}
