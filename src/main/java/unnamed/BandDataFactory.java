/*
 * Supplies a publisher for a scope by delegating to OperandSet.createOperand.
 */
package unnamed;

import portal.publishers.ValueCell;

final class BandDataFactory implements PublisherSource
{
  public final ValueCell createPublisher(Scope scope)
  {
    return OperandSet.createOperand(scope);
  }
}
