package unnamed;

/**
 * Reads and sets the element type of a configuration.
 */
public interface ElementTypeAccessor {

    ElementType getConfig();

    void setTarget(ElementType elementType);
}
