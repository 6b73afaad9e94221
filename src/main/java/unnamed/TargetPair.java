package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * A location with a primary and a secondary object definition.
 */
public final class TargetPair {

    /**
     * The location associated with the targets.
     */
    private final ContextId location;

    /**
     * The primary target to be associated.
     */
    private final ObjectDef primaryDef;

    /**
     * The secondary target.
     */
    private final ObjectDef secondaryDef;

    /**
     * Constructs a TargetPair.
     *
     * @param tree the general base definition for an object.
     * @param primaryDef the primary object definition.
     * @param secondaryDef the secondary object definition.
     *
     */
    public TargetPair(AdTree tree,
            ObjectDef primaryDef,
            ObjectDef secondaryDef) {

        // Uses the tree's AD as the location.
        this(tree.getAd(), primaryDef, secondaryDef);
    }

    /**
     * Constructs a TargetPair.
     *
     * @param location the description of the location.
     * @param primaryDef the primary object definition.
     * @param secondaryDef the secondary object definition.
     *
     */
    public TargetPair(ContextId location,
            ObjectDef primaryDef,
            ObjectDef secondaryDef) {

        this.location = location;
        this.primaryDef = primaryDef;
        this.secondaryDef = secondaryDef;
    }

    /**
     * Returns the secondary target of this pair.
     *
     * @return the secondary target of this pair.
     */
    public ValueKey2 secondaryTarget() {

        // Both targets use the same location and index 5000 and differ only in the object
        // definition.
        return ValueKey2.createDefaultIndexed(location, secondaryDef,
                                        5000);
    }

    /**
     * Returns the primary target of this pair.
     *
     * @return the primary target of this pair.
     */
    public ValueKey2 primaryTarget() {

        return ValueKey2.createDefaultIndexed(location, primaryDef,
                                        5000);

    }

    /**
     * Compares the given object with this one.
     *
     * @param obj the object to compare with.
     *
     * @return true if the given object is considered equal to this one.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else {
            if (obj != null) {
                // Compares exact classes, not instanceof. The class is final, so these agree.
                if (getClass() == obj.getClass()) {
                    TargetPair t = (TargetPair) obj;
                    // All three fields must be non-null, or equals and hashCode throw a
                    // NullPointerException.
                    if (location.equals(t.location)) {
                        if (secondaryDef.equals(t.secondaryDef)) {
                            if (primaryDef.equals(t.primaryDef)) {
                                result = true;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns a hash code consistent with equals.
     *
     * @return the hash code.
     */
    public int hashCode() {
        int result;
        result = location.hashCode();
        // Combines the fields with the usual factor 31, over the same three fields that equals
        // compares, so equal pairs hash alike.
        result = 31 * result + primaryDef.hashCode();
        result = 31 * result + secondaryDef.hashCode();
        return result;
    }

}
