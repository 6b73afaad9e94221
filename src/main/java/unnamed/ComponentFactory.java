/*
 * Entry factory whose create builds a ComponentKind, passing the ordinal before the name.
 */
package unnamed;

final class ComponentFactory extends AbstractEntryFactory {

    ComponentFactory() {
        super();
    }

    public final EnumBase create(String s, int i) {
        return new ComponentKind(i, s);
    }
}
