package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The context for reading one class's annotations (the Retroweaver annotation reader): the class
 * whose loader resolves every type name met while reading, so nested annotation, enum and array
 * types load as they do for the annotated class itself, and the maps the readers fill.
 */
final class LoaderContext {
    /** Logger handed out for annotations that are not kept: every write is dropped. */
    static final ChainedLogger DISABLED = new NullVisitor();

    /** The annotated class; its class loader loads the types named in its annotations. */
    final Class ownerClass;

    /** Field annotations by field name (filled by CollectorBinding on flush). */
    final Map bindingMaps = new HashMap();

    /** Method annotations by method name plus descriptor suffix (CollectorSession). */
    final Map namedMaps = new HashMap();

    /** Parameter annotations by method name plus descriptor suffix, one map per parameter. */
    final Map indexedMaps = new HashMap();

    LoaderContext(final Class ownerClass) {
        Checks.requireNonNull(ownerClass);
        this.ownerClass = ownerClass;
    }

    /**
     * The default values of an annotation type's members, by member name; members without a
     * default are left out. The readers start from these and overwrite them with the values read.
     */
    static Map defaultsOf(final Class annotationType) {
        final Map defaults = new HashMap();
        final java.lang.reflect.Method[] members = annotationType.getDeclaredMethods();
        for (int i = 0; i < members.length; i++) {
            final Object value = members[i].getDefaultValue();
            if (value != null) {
                defaults.put(members[i].getName(), value);
            }
        }
        return defaults;
    }
}
