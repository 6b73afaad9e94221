/*
 * Builds a DateTimeFilter from the ZonedDate inside the source cell's NullableValue on each
 * operate call; a null inner value is passed on unchanged.
 */
package unnamed;

import portal.publishers.NullableValue;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ZonedDate;

final class InfoWrapperOperation implements Operation2 {
  private ValueCell source;
  InfoWrapperOperation(AlarmHistoryPanel owner, ValueCell source) {
    this.source=source;
  }
  public final Object operate() {
    return new DateTimeFilter((ZonedDate) ((NullableValue) this.source.getValue()).value);
  }
}
