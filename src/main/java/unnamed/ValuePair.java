package unnamed;

import java.io.Serializable;

/**
 * <p/>
 * Title: ValuePair
 * </p>
 * <p/>
 * <p/>
 * Description: A pair in which order may or may not matter. If the pair is
 * ordered, the objects are in the order passed to the constructor. If order
 * does not matter, the objects will be inserted in a canonical order that does
 * not depend on the order passed to the constructor.<br />
 * </p>
 * <p/>
 * <p/>
 * Implementation: The canonical ordering is based on compareKey.
 * </p>
 */

public final class ValuePair implements Serializable, Comparable {
    
    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    // fields set by constructor and not modified
    private final BundleConnectable first;
    private final BundleConnectable second;
    private final boolean ordered;
    
    /**
     * Unordered pairs are stored in compareKey order, so (a,b) and (b,a) give the same first and
     * second. A key tie also swaps the arguments.
     */
    public ValuePair(BundleConnectable first, BundleConnectable second, boolean ordered) {
        this.ordered = ordered;
        
        // Requires first to be non-null even when the pair is unordered; ordered pairs skip the
        // call entirely.
        if (!ordered && first.compareKey(second) >= 0) {
            this.first = second;
            this.second = first;
        } else {
            this.first = first;
            this.second = second;
        }
    }
    
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        ValuePair pair = (ValuePair) o;
        
        // An ordered and an unordered pair never compare equal, even with the same two values.
        if (pair.ordered != ordered) {
            return false;
        }
        
        if (ordered) {
            return valuesEqual(first, pair.first)
                && valuesEqual(second, pair.second);
        } else {
            // The swapped check makes equality independent of argument order, which hashCode's
            // symmetric sum also respects.
            return (valuesEqual(first, pair.first)
                && valuesEqual(second, pair.second))
                
                || (valuesEqual(first, pair.second)
                    && valuesEqual(second, pair.first));
        }
    }
    
    private static boolean valuesEqual(
        BundleConnectable a,
        BundleConnectable b) {
        if (a == null) {
            return (b == null);
        }
        if (b == null) {
            return false;
        }
        
        return a.equals(b);
    }
    
    /**
     * The sum is symmetric in first and second, so swapped unordered pairs hash alike; the +1
     * separates unordered from ordered.
     */
    public final int hashCode() {
        return 10 * ((first != null) ? first.hashCode() : 0)
            + 10 * ((second != null) ? second.hashCode() : 0)
            + (ordered ? 0 : 1);
    }
    
    public final BundleConnectable getFirst() {
        return first;
    }
    
    public final BundleConnectable getSecond() {
        return second;
    }
    
    public final BundleConnectable[] toArray() {
        return new BundleConnectable[] { first, second };
    }
    
    public final boolean isOrdered() {
        return ordered;
    }
    
    public final String toString() {
        return "(" + first + "," + second + ")";
    }
    
    /**
     * Compares first by compareKey, then second, ignoring the ordered flag; throws
     * ClassCastException for a non-ValuePair.
     */
    public final int compareTo(Object o) {
        ValuePair rhs = (ValuePair) o;
        
        int key = first.compareKey(rhs.first);
        
        if (key == 0)
            key = second.compareKey(rhs.second);
        
        return key;
    }
    
}
