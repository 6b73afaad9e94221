/*
 * Yields the source registry's current status items as its result each time it is operated.
 */
package unnamed;

import portal.publishers.Operation2;

final class PassThroughOperation implements Operation2 {
  private ComponentRegistry source;

  PassThroughOperation(ComponentRegistry _source) {
    this.source = _source;
  }

  public final Object operate() {
    return source.getStatusItems();
  }
}
