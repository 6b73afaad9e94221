/*
 * Maps ports inside an integer range to 1-based positions and back, counting up from the minimum
 * when forwards and down from the maximum otherwise. Instances sort by range alone, while equality
 * and hash code go through ReflectionUtils.
 */
package unnamed;

public final class PortMapping implements Expression2, Comparable {

    private final IntegerRange _portRange;
    private final int _maxSize;
    private final boolean _forwards;

    public boolean equals(Object other) {
        return ReflectionUtils.reflectionEquals(this,other);
    }
    
    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
    
    public PortMapping(IntegerRange range, int size, BundleConnectable connectable, boolean forwards) {
        _portRange = range;
        _maxSize = size;
        _connectable = connectable;
        _forwards = forwards;
    }
    
    public int compareTo(PortMapping other) {
        return _portRange.compareTo(other._portRange);
    }
    
    public IntegerRange getRange() {
        return _portRange;
    }
    
    public BundleConnectable getConnectable() {
        return _connectable;
    }
    
    public String toString() {
        return _portRange+":"+_maxSize+":"+_connectable;
    }
    
    /**
     * Example: for range 10..17, going forwards maps 12 to 3, and going backwards maps 12 to 6 (17
     * - 12 + 1).
     */
    public int translatPort(int port) {
        if(_forwards) {
            return port-getRange().getMin()+1;
        }
        
        return getRange().getMax()-port+1;
    }
    
    /**
     * This reverses translatPort. Forwards, 3 gives 10 + 3 - 1 = 12. Backwards, the same formula
     * max - port + 1 works in both directions, so 6 gives 12.
     */
    public int getRawPort(int port) {
        if(_forwards) {
            return getRange().getMin()+port-1;
        }
        
        return getRange().getMax()-port+1;
    }
    
    private final BundleConnectable _connectable;
    
    public int compareTo(Object other) {
        return compareTo((PortMapping)other);
    }

}
