package unnamed;

import java.util.Collection;

/**
 * Resolver that delegates lookups to a {@link ValueResolver3} and
 * rejects stores; also offers small integer helpers.
 */
public class NumberUtil implements EditableValueResolver {

   private ValueResolver3 source;

   /**
    * Used only for the static helpers; an instance made this way has no resolver to delegate to.
    */
   private NumberUtil() {
   }

   public static int signum(int i) {
      // Gives -1, 0 or 1, for example -7 gives -1.
      return (i == 0 ? 0 : (i < 0 ? -1 : 1));
   }

   /**
    * Boxes the value, reusing the cached instances for -128 to 127.
    */
   public static Integer boxInt(int anIntegerValue) {
      if ( anIntegerValue >= -128 && anIntegerValue <= 127) {
         // Offset by 128 so that -128 maps to index 0 and 127 maps to index 255.
         return IntegerCache.cache[ anIntegerValue + 128];
      } else {
         return new Integer( anIntegerValue);
      }
   }

   public NumberUtil(ValueResolver3 resolver) {
      this.source = resolver;
   }

   public Collection getDependencies(ConditionResolver n) {
      return this.source.collectFor(n);
   }

   public Object resolve(Object key, ConditionResolver n) {
      return this.source.resolve(key, n);
   }

   public void store(Object aKey, ConditionResolver n, Object aValue, Object aContext) {
      // This store is read-only; any attempt to store a value throws.
      throw new UnsupportedOperationException();
   }

   public Object getDefaultValue() {
      return null;
   }
}
