/*
 * Each operate call returns a new ConnectableFilter4 constructed with this operation, which holds
 * the source cell.
 */
package unnamed;

final class ValueOperation implements portal.publishers.Operation2 {

  final portal.publishers.ValueCell source;

  ValueOperation(final portal.publishers.ValueCell augend) {

    this.source = augend;

  }

  public final Object operate() {

    return new ConnectableFilter4(this);

  }

}
