/*
 * Factory whose created entries are Level2 instances carrying the given name and ordinal.
 */
package unnamed;

final class EntryFactory4 extends AbstractEntryFactory {
   public final EnumBase create(String name, int ordinal) {
      return new Level2(name, ordinal);
   }
}
