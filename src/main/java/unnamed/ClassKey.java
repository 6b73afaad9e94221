package unnamed;

/** Type/Class based key.
 * 
 */
public final class ClassKey
        extends ResultFactory {

    
    private final Class type;

    
    
    /** Create a new ClassKey for the given class.
     * @param target defines the class target
     */
    public ClassKey(final Class target) {
        this.type = target;
    }

    
    public int hashCode() {
        return this.type.hashCode();
    }
    
    public String toString() {
        return "ClassKey(" + this.type.getName() 
            + ")";   
    }

    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match is needed, so subclasses are never equal.
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        return this.type.equals(((ClassKey) obj).type);
    }
    
    
    }
