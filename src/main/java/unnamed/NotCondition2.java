/*
 * Negates a wrapped map condition for any given map. equals and hashCode are delegated to
 * ReflectionUtils, applied to this object.
 */
package unnamed;

import java.util.Map;

public final class NotCondition2 implements MapCondition, Expression2 {
  private final MapCondition _exp;

  public NotCondition2(MapCondition inner) {
    this._exp = inner;
  }

  public boolean evaluate(Map container) {
    return !_exp.evaluate(container);
  }

  public boolean equals(Object other) {
    return ReflectionUtils.reflectionEquals(this, other);
  }

  public int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
