/*
 * Contract for a tree node that exposes a description string and an array of child objects.
 */
package unnamed;

public interface DescribedNode
{
    public abstract String getDescription();

    public abstract Object[] getChildren();
}
