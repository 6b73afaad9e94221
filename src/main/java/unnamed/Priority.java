/*
 * Holds an int level; equality and hash use only the level, and the label passed to the
 * two-argument constructor is not kept.
 */
package unnamed;

public final class Priority {
    final int level;
    
    public Priority(int priority) {
        this(priority, null);
    }
    
    public Priority(int priority, String label) {
        level = priority;
    }
    
    public final String toString() {
        // 7 prints "7 (Highest)" and 0 prints "0 (Lowest)"; others print the bare number with no
        // range check, so 9 prints "9".
        if (level == 7) {
            return level + " (Highest)";
        } else if (level == 0) {
            return level + " (Lowest)";
        } else {
            return level + "";
        }
    }
    
    public final boolean equals(Object o) {
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final Priority rhs = (Priority) o;
        return level == rhs.level;
    }
    
    public final int hashCode() {
        return level;
    }
}
