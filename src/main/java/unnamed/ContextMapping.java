/*
 * Supplies context for a ProtocolRouter. The item list is the router's allowed list, and
 * lookupContext consults the router's overrides map, keyed by ObjectDef. A private map made at
 * construction is handed out as the context map. setItems copies the first cell's value into every
 * later cell, so it expects at least one cell.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

final class ContextMapping implements ContextSource {
  private final Map cache;
  private ProtocolRouter owner;

  private ContextMapping(ProtocolRouter router, byte b) {
    this.owner = router;
    this.cache = new HashMap();
  }

  public final List getItems() {
    return this.owner.allowed;
  }

  public final Map getContextMap() {
    return this.cache;
  }

  public final void setItems(List list) {
    Object publisher = ((ValueCell)list.get(0)).getValue();
    for (int i = 1; i < list.size(); ++i) {
      ValueCell valueCell;
      (valueCell = (ValueCell)list.get(i)).setValue(publisher);
    }
  }

  /**
   * The resolver's result is cast to a value cell, so resolvers used here must yield ValueCells.
   */
  public final Stateful createPublisher(Scope scope, FkResolver2 fkResolver) {
    return (ValueCell)fkResolver.resolve(scope);
  }

  public final FkResolver2 lookupContext(Object object) {
    ObjectDef objectDef = (ObjectDef)object;
    // An override registered for the definition takes precedence. Without one, a field getter
    // bound to this mapping and the definition is returned.
    FkResolver2 fkResolver = (FkResolver2)this.owner.overrides.get(objectDef);
    FieldValueGetter fieldValueGetter = new FieldValueGetter(this, objectDef);
    if (fkResolver == null) {
      return fieldValueGetter;
    }
    return fkResolver;
  }

  ContextMapping(ProtocolRouter router) {
    this(router, (byte)0);
  }
}
