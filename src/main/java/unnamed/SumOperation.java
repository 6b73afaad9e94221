package unnamed;

import java.util.List;

import portal.publishers.Operation2;

/**
 * Adds all option sets in the primary list, starting from empty.
 */
final class SumOperation
  implements Operation2
{
  private StatusPublishers source;

  SumOperation(StatusPublishers paramStatusPublishers)
  {
    this.source = paramStatusPublishers;
  }

  public final Object operate()
  {
    ConnectionTypeOptions localConnectionTypeOptions = new ConnectionTypeOptions();
    for (ConnectionTypeOptions localConnectionTypeOptions1 : (List<ConnectionTypeOptions>)this.source.primaryList.getValue())
      localConnectionTypeOptions = localConnectionTypeOptions.sum(localConnectionTypeOptions1);
    // An empty list gives the default empty options object.
    return localConnectionTypeOptions;
  }
}
