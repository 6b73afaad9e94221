package unnamed;

import java.util.Map;

/**
 * Compares the values of two expressions evaluated against the same data.
 */
final class EqualityCondition implements MapCondition, Expression2
{
  private final Expression _lhs;
  private final Expression _rhs;
  private final boolean _not;

  //~ Constructors ---------------------------------------------------------------------------------------------------------------------------

  /**
   * Creates a new EqualityCondition object.
   *
   * @param lhs Left had side to evaluate to test for equality or inequality.
   * @param rhs Right hand side to evaluate to test for equality or inequality.
   * @param not Set to true to pass when both sides are equal, false to pass
   * when they differ.
   */
  public EqualityCondition(Expression2 lhs, Expression2 rhs, boolean not)
  {
    super();
    _not = not;
    // The arguments must also be Expression instances, otherwise the constructor throws
    // ClassCastException.
    _lhs = (Expression) lhs;
    _rhs = (Expression) rhs;
  }


  /**
   * A cell that is true while the given cell holds the given value.
   */
  static portal.publishers.ValueCell equalTo(portal.publishers.ValueCell cell, Object value)
  {
    return new portal.publishers.PublisherWrapper(
      new EqualsOperation(cell, new portal.publishers.ConstantBinding(value, (byte) 0)));
  }


  //~ Methods --------------------------------------------------------------------------------------------------------------------------------

  public boolean evaluate(Map data)
  {
    // The left value must not be null, because equals is called on it.
    Object lhsValue = _lhs.evaluate(data);
    Object rhsValue = _rhs.evaluate(data);
    // When _not is true the condition passes on equal values; when false it passes on differing
    // values.
    return lhsValue.equals(rhsValue) == _not ? true : false;
  }


  /**
   * Evaluates the second object to see if it is -reflectively- equal to this one. {inheritDoc}
   */
  public boolean equals(Object o)
  {
    // Reflective equality makes conditions with the same sides and flag interchangeable as keys.
    return ReflectionUtils.reflectionEquals(this, o);
  }


  /**
   * Returns a pseudo-unique number representing this object. {inheritDoc}
   */
  public int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
