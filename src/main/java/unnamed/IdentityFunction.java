/*
 * Resolver that returns each value unchanged, ignoring the row and the settings.
 */
package unnamed;

final class IdentityFunction implements Resolver {

   IdentityFunction(DisplaySettings settings) {
   }

   public Object resolve(int row, Object value) {
      return value;
   }

}
