package unnamed;

/**
 * A component kind of a registry, made by ComponentFactory from an ordinal and a name.
 */
public final class ComponentKind extends EnumBase {

    ComponentKind(int index, String name) {
        super(name, index);
    }
}
