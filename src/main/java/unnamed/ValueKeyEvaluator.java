/*
 * Condition that reads the Boolean stored under its key in the context map; a missing key or a
 * non-Boolean value throws. Equality and hashing are reflective.
 */
package unnamed;

import java.util.Map;

final class ValueKeyEvaluator implements MapCondition, Expression2 {

   public ValueKeyEvaluator(String key) {
      _value = key;
   }

   public boolean evaluate(Map context) {
      return ((Boolean)context.get(_value)).booleanValue();
   }

   public final boolean equals(Object obj) {
      return ReflectionUtils.reflectionEquals(this, obj);
   }
   
   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }
   
   final private String _value;

}
