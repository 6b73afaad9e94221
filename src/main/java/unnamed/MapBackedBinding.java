package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds values indexed by name.
 */
final class MapBackedBinding extends AnnotationVisitorBase {

    /** Maintains the internal state of the object */
    private final Map values;

    /**
     * Constructs an instance of <code>MapBackedBinding</code>.
     *
     * @param owner the owning scanner
     * @param parent the parent visitor
     * @param typeName the name of the type being constructed
     */
    MapBackedBinding(LoaderContext owner, AnnotationVisitorBase parent,
                        String typeName) {

        // Have base handle delegation
        super(owner, parent, typeName);
        String className = TypeDescriptor.getType(typeName).getClassName();
        // The map starts with the defaults scanned for the annotation class. Values set later
        // overwrite them by name.
        values = new HashMap(LoaderContext.defaultsOf(loadClass(className)));
    }

    /**
     * Sets a value that is to be set on the target object.
     *
     * @param name the name to be set
     * @param value the value of the target field
     */
    final void setValue(String name, Object value) { 
        values.put(name, value);
    }

    /**
     * @see AnnotationVisitorBase#named(String)
     */
    public ChainedLogger named(String name) {
        // Named lookups are not supported by this visitor, so any call to named throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Creates the annotation from the collected values and passes it
     * to the parent.
     */
    public void flush() {
        Expression2 e = createAnnotation(typeName, values);
        // The finished annotation is handed to the parent under the type name of this binding.
        parent.setValue(typeName, e);
    }

}
