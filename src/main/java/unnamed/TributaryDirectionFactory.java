/*
 * Supplies TributaryDirection entries, built from a name and an int value, to the
 * AbstractEntryFactory machinery.
 */
package unnamed;

final class TributaryDirectionFactory extends AbstractEntryFactory {

   public final EnumBase create(String name, int value) {
      return new TributaryDirection(name, value);
   }
}
