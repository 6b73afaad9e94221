package portal.publishers;

import unnamed.FkResolver2;
import unnamed.ObjectIdentifier2;
import unnamed.Scope;
import syviza.definition.ObjectDef;

/**
 * Fetch a list from a find table with resolver
 */
final class TypedRowFetcher implements FkResolver2 {
  /**
   * Init
   *
   * @param field to read as a list
   */
  TypedRowFetcher(ObjectDef field, ObjectIdentifier2 resolver, int timeout) {
    _resolver = resolver;
    _field = field;
    _timeoutMs = timeout;
  }

  public final Object resolve(Scope scope) {
    // Uses the scope's own framework as the frame; the cast requires the result to be a
    // ValueCell.
    Object result = SubscriptionPublisher.createSourcePublisher(
        scope,
        scope.getFramework(),
        _field,
        _resolver,
        _timeoutMs);
    return result;
  }

  private ObjectIdentifier2 _resolver;
  private ObjectDef _field;
  private int _timeoutMs;
}
