/*
 * Yields a Decimal. When the table has rows, it comes from the first row at the stored column;
 * otherwise it is the fallback node's value. Either value is cast to Decimal.
 */
package unnamed;

final class FirstOrFallback implements portal.publishers.Operation2
{
  private portal.publishers.Table source;
  private portal.publishers.Checkable column;
  private portal.publishers.OperationNode fallback;

  FirstOrFallback(portal.publishers.Table table,
    portal.publishers.Checkable checkable, portal.publishers.OperationNode out)
  {
    this.source = table;
    this.column = checkable;
    this.fallback = out;
  }

  public final Object operate()
  {
    FirstOrFallback f = this;
    Decimal decimal;
    if(f.source.size2() > 0)
    {
      decimal = (Decimal)f.source.getValue(0, f.column);
    }
    else
    {
      decimal = (Decimal)f.fallback.getValue();
    }
    return decimal;
  }
}
