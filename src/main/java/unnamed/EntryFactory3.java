/*
 * Factory whose entries are LinkType2 values built from a name and a code.
 */
package unnamed;

final class EntryFactory3 extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new LinkType2(name, code);
   }
}
