/*
 * A Segment identified by a Decimal, which is handed unchanged to the Segment constructor.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Segment;

import unnamed.Decimal;

/**
 * A link aggregation path.
 */
public class AggregationPath extends Segment
{
  public AggregationPath(final Decimal id)
  {
    super(id);
  }
}
