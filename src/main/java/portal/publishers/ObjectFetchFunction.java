package portal.publishers;

import unnamed.FkResolver2;
import unnamed.ObjectIdentifier2;
import unnamed.Scope;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * A fetch request to a source resolver
 */
final class ObjectFetchFunction implements FkResolver2 {
  /**
   * Construct with params
   *
   * @param frame current
   * @param field  to pull
   * @param resolver with named object
   * @param timeout limit result
   */
  ObjectFetchFunction(ContextId frame, ObjectDef field, ObjectIdentifier2 resolver, int timeout) {
    _frame = frame;
    _field = field;
    _resolver = resolver;
    _timeout = timeout;
  }

  /**
   * @param scope information
   * @return result object
   */
  public final Object resolve(Scope scope) {
    // Get back an observable
    Object result = SubscriptionPublisher.createSourcePublisher(
        scope,
        _frame,
        _field,
        _resolver,
        _timeout);
    return result;
  }

  /**
   * Keep fetch params
   */
  private ContextId _frame;
  private ObjectDef _field;
  private ObjectIdentifier2 _resolver;
  private int _timeout;
}
