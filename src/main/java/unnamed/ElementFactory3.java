/*
 * Factory that makes each entry as a SortOrder built from the given string and integer.
 */
package unnamed;

final class ElementFactory3 extends AbstractEntryFactory {
    
    public final EnumBase create(String s, int i) {
        return new SortOrder(s, i);
    }
}
