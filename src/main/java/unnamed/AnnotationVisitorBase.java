/*
 * Base for visitors that turn annotation data into values: a class name is loaded through the
 * owner class's class loader, a type descriptor becomes a loaded Class, and an enum name becomes
 * its constant. Each converted value goes to the subclass through setValue. Nested visitors
 * created by child share the same loader context and keep this visitor as their parent.
 */
package unnamed;

import java.util.Map;

abstract class AnnotationVisitorBase implements ChainedLogger {
    protected final AnnotationVisitorBase parent;
    protected final String typeName;
    private LoaderContext context;

    AnnotationVisitorBase(final LoaderContext context,
            final AnnotationVisitorBase parent, final String typeName) {
        this.context = context;
        this.parent = parent;
        this.typeName = typeName;
    }

    /**
     * Loading also initializes the class; a missing class is rethrown as WrappedFailure whose
     * message names the type, with the original exception attached.
     */
    protected final Class loadClass(final String type) {
        try {
            return Class.forName(type, true, this.context.ownerClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new WrappedFailure(new StringBuffer().append("[Retroweaver] Unable to find class: ").append(type).toString(), e);
        }
    }

    protected final Expression2 createAnnotation(final String type, final Map values) {
        Class classBound = this.loadClass(TypeDescriptor.getType(type).getClassName());
        Expression2 anno;
        anno = AnnotationInvocationHandler.createAnnotation(classBound, values);

        return anno;
    }

    abstract void setValue(String key, Object value);

    /**
     * A TypeDescriptor is replaced by the Class it names before storage, and every other value is
     * passed on unchanged.
     */
    public final void put(String key, Object value) {
        Object value2 = value;
        if (value instanceof TypeDescriptor) {
            value2 = this.loadClass(((TypeDescriptor) value).getClassName());
        }

        this.setValue(key, value2);
    }

    public final void addEnum(String key, String type, String value) {
        Class classBound = this.loadClass(TypeDescriptor.getType(type).getClassName());
        this.setValue(key, AbstractEnum.valueOf(classBound, value));
    }

    /**
     * The type argument is ignored; the child gets this visitor's context, this visitor as parent,
     * and value.
     */
    public ChainedLogger child(final String type, final String value) {
        return new MapBackedBinding(this.context, this, value);
    }
}
