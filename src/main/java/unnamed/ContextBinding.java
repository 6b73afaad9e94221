/*
 * Value pair of a context id and a device type. Equality and hashing are reflective over both
 * fields, and toString gives the form "(id,type)". The map constructor looks up the type under the
 * context id, so an id absent from the map yields a null type. createContext wraps a value cell in
 * an operation node built over an adapter of the same cell.
 */
package unnamed;

import java.util.Map;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

public final class ContextBinding implements Expression2 {
  private ContextId _contextId;
  private DeviceType _type;

  public ContextBinding(ContextId contextId, DeviceType type) {
    this._contextId = contextId;
    this._type = type;
  }

  public ContextBinding(ContextId contextId, Map map) {
    this(contextId, (DeviceType)map.get(contextId));
  }

  public final ContextId getContextId() {
    return this._contextId;
  }

  public final DeviceType getType() {
    return this._type;
  }

  public final boolean equals(Object object) {
    return ReflectionUtils.reflectionEquals(this, object);
  }

  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final String toString() {
    return new StringBuffer().append("(").append(this._contextId).append(",").append(this._type).append(")").toString();
  }

  public static ValueCell createContext(ValueCell valueCell) {
    return new OperationNode(new ValueCellAdapter(valueCell), valueCell);
  }
}
