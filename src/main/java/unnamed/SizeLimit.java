/*
 * Every SizeLimit equals every other regardless of its two fields, and its hash is the class's
 * hash, which matches that equality.
 */
package unnamed;

import java.awt.Dimension;

public final class SizeLimit implements Expression2
{

    private int _numberOfPossibilites;
    private Dimension _maxSize;

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof SizeLimit))
            return false;
        return true;
    }

    public final int hashCode()
    {
        return SizeLimit.class.hashCode();
    }
}
