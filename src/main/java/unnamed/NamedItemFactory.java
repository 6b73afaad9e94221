/*
 * Creates each entry as a BerMode from the given string and int, with an empty third argument.
 */
package unnamed;

final class NamedItemFactory extends AbstractEntryFactory {
    
    public final EnumBase create(String s, int i) {
        return new BerMode(s, i, "");
    }

}
