package portal.publishers;

import unnamed.FkResolver2;
import unnamed.ObjectIdentifier2;
import unnamed.Scope;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * A fetch request to a source resolver
 */
final class DescriptorFetchFunction implements FkResolver2 {
  /**
   * @param frame active
   * @param field  to pull
   * @param resolver source key ref
   * @param timeout limit wait period
   */
  DescriptorFetchFunction(ContextId frame, ObjectDef field, ObjectIdentifier2 resolver, int timeout) {
    _frame = frame;
    _field = field;
    _resolver = resolver;
    _timeout = timeout;
  }

  /**
   * @return result object
   */
  public final Object resolve(Scope scope) {
    // Get back an observable
    Object result = SubscriptionPublisher.createSourcePublisher(
        scope.cached(),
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
