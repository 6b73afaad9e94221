/*
 * Totals the connection type options in the source's primary list by folding sum over each
 * element, starting from a newly constructed options object, which is returned unchanged when the
 * list is empty.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;

final class SumOperation
  implements Operation2
{
  private StatusPublishers source;

  SumOperation(StatusPublishers source)
  {
    this.source = source;
  }

  public final Object operate()
  {
    ConnectionTypeOptions total = new ConnectionTypeOptions();
    for (ConnectionTypeOptions options : (List<ConnectionTypeOptions>)this.source.primaryList.getValue())
      total = total.sum(options);
    return total;
  }
}
