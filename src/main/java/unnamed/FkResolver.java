/*
 * Supplies publishers by delegating to OperandSet.buildPublisher for the given scope.
 */
package unnamed;

final class FkResolver implements PublisherSource
{
  public final portal.publishers.ValueCell createPublisher(Scope fk)
  {
    return OperandSet.buildPublisher(fk);
  }
}
