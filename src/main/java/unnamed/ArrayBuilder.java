/*
 * Collects the values reported by child visits in the order they arrive. On flush, it copies them
 * into an array whose element type comes from className and passes that array to the parent under
 * this builder's typeName.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.LinkedList;
import java.util.List;

final class ArrayBuilder extends AnnotationVisitorBase
{
    private final String className;
    private final List elements = new LinkedList();
    
    ArrayBuilder(LoaderContext context,
            AnnotationVisitorBase parent,
            String typeName, 
            String className)
    {
        super(context, 
                parent, 
                typeName);
        
        this.className = className;
    }
    
    final void setValue(String key, 
            Object value)
    {
        // The key is ignored and each value is appended, so the array order matches the visit
        // order.
        this.elements.add(value);
    }
    
    public final ChainedLogger named(String typeName)
    {
        // Any attempt to start a nested visit fails here, so an element can never itself be an
        // array.
        throw new UnsupportedOperationException(
                "Nested arrays are not allowed");
    }
    
    public final void flush()
    {
        // className arrives with slashes as separators and is converted to dots before loading. It
        // must name an array class, because the class's component type sets the element type.
        Class buildClass = 
                loadClass(this.className.replace('/', '.'));
        
        Object arr = 
                Array.newInstance(buildClass.getComponentType(), 
                        this.elements.size());
        
        // With no elements, the zero-length array made above is passed on as is. Otherwise toArray
        // fills that same array, whose length already equals the list size.
        if (!this.elements.isEmpty()) {
            arr = this.elements.toArray((Object[]) arr);
        }
        
        this.parent.setValue(
                this.typeName, 
                arr);
    }
}
