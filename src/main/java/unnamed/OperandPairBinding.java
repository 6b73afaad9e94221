/*
 * Exposes the first element of a pair cell as a two-way operation: operate returns x, and inverse
 * stores a new pair built from the given value and the current y.
 */
package unnamed;

final class OperandPairBinding
  implements portal.publishers.Operation
{
  private portal.publishers.ValueCell source;

  OperandPairBinding(portal.publishers.ValueCell source)
  {
    this.source = source;
  }

  public final portal.publishers.Stateful[] getOperands()
  {
    return new portal.publishers.Stateful[] { this.source };
  }

  public final void inverse(Object value)
  {
    // The new pair replaces the old one in the cell, and y is carried over from the current value.
    this.source.setValue(Pair.create(value, ((Pair)this.source.getValue())._y));
  }

  public final Object operate()
  {
    return ((Pair)this.source.getValue())._x;
  }
}
