package portal.publishers;

import unnamed.FkResolver2;
import unnamed.ObjectIdentifier2;
import unnamed.Scope;
import syviza.definition.ObjectDef;

/**
 * Fetch a list from a find table with resolver
 */
final class TypedListFetcher implements FkResolver2 {
  /**
   * Init
   *
   * @param field to read as a list
   */
  TypedListFetcher(ObjectDef field, ObjectIdentifier2 resolver, int timeout) {
    _resolver = resolver;
    _field = field;
    _timeoutMs = timeout;
  }

  public final Object resolve(Scope scope) {
    // Frame comes from the scope's framework; the result must be a ValueCell or the cast
    // fails.
    ValueCell result = SubscriptionPublisher.createSourcePublisher(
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
