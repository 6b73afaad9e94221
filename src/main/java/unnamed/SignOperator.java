/*
 * Formats a Decimal cell as text: a dash for a negative value, otherwise its integer part followed
 * by a space and the unit suffix.
 */
package unnamed;

public final class SignOperator
  implements portal.publishers.Operation
{
  public final portal.publishers.Stateful[] getOperands()
  {
    // A new operands array is made on each call.
    return new portal.publishers.Stateful[] { this.operand };
  }

  public static portal.publishers.ValueCell wrap(portal.publishers.ValueCell paramValueCell) {
    return new portal.publishers.PublisherWrapper(new SignOperator(paramValueCell));
  }

  public final void inverse(Object paramObject)
  {
    // Writes through this operation throw UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  public final Object operate() {
    SignOperator localSignOperator = this;
    // Zero counts as non-negative, so it shows as 0 followed by the suffix.
    if (((Decimal)localSignOperator.operand.getValue()).compareTo(Decimal.ZERO) < 0)
      return "-";
    return new StringBuffer().append(((Decimal)localSignOperator.operand.getValue()).intValue()).append(" ").append(Strings.unitSuffix.format(new String[0])).toString();
  }

  private SignOperator(portal.publishers.ValueCell paramValueCell)
  {
    this.operand = paramValueCell;
  }

  private final portal.publishers.ValueCell operand;
}
