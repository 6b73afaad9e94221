/*
 * Pairs a description with a children array for DescribedNode; the varargs array is stored and
 * returned without copying, so changes made to it show through getChildren.
 */
package unnamed;

public final class DescribedChildren implements DescribedNode
{
    private final Object[] children;
    private final String description;
    
    public DescribedChildren(final String description, final Object... children) {
        this.description = description;
        this.children = children;
    }
    
    public final Object[] getChildren() {
        return this.children;
    }
    
    public final String getDescription() {
        return this.description;
    }
}
