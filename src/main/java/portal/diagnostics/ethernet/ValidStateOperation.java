/*
 * Boolean operation that yields true only when the state cell holds the octonary element type and
 * the publisher graph is enabled.
 */
package portal.diagnostics.ethernet;

import portal.publishers.ValueCell;
import portal.publishers.Operation2;

import unnamed.PublisherGraph;
import unnamed.DisplayFlags;
import unnamed.ElementType;

/**
 * True when the state is octonary and the predicate of the graph holds.
 */
final class ValidStateOperation implements Operation2
{
  private ValueCell statePublisher;
  private PublisherGraph stateSource;

  ValidStateOperation(final EthernetDiagnostics obj,
      final ValueCell statePublisher,
      final PublisherGraph stateSource)
  {
    this.statePublisher = statePublisher;
    this.stateSource = stateSource;
  }

  public Object operate()
  {
    // The type is compared by reference, and the graph is not consulted when the state is not
    // octonary.
    return DisplayFlags.box((statePublisher.getValue() == ElementType.OCTONARY) && stateSource.isEnabled());
  }
}
