package portal.publishers;

import unnamed.FkResolver2;
import unnamed.ObjectIdentifier2;
import unnamed.Scope;
import syviza.definition.ObjectDef;

/**
 * Fetch a field, indexed when an identifier and index are given
 */
final class IndexedFetchFunction implements FkResolver2 {
  /**
   * Construct for later resolution
   *
   * @param declared   to use for fetch
   * @param resolution index into the array for value
   * @param type destination
   */
  IndexedFetchFunction(ObjectIdentifier2 declared, int resolution, ObjectDef type) {
    _identify = declared;
    _index = resolution;
    _field = type;
  }

  /**
   * Resolve the field within the scope
   *
   * @param scope for resolution
   * @return operation constructed
   */
  public final Object resolve(Scope scope) {
    Object result;

    // An indexed fetch needs both an identifier and a non-negative index; otherwise the default
    // scalar is fetched.
    if ((_identify != null) && (_index >= 0)) {
      result = scope.indexedScalarForKey(_field, _identify, _index);
    } else {
      // Fetch default
      result = scope.scalarDefault(_field);
    }
    return result;
  }

  /**
   * Keep this to resolve using dynamic params
   */
  private ObjectIdentifier2 _identify;
  private int _index;
  private ObjectDef _field;
}
