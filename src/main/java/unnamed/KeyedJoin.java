/*
 * Joins two tables by delegating to ImageAnimator.rowChanges with the key; the gate cell is not
 * consulted.
 */
package unnamed;

public final class KeyedJoin implements Joiner {
    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        // All instances share one hash, which stays consistent with field-wise equality.
        return getClass().hashCode();
    }

    public final Pair join(portal.publishers.Checkable key, portal.publishers.MutableTable a, portal.publishers.MutableTable b, portal.publishers.ValueCell gate) {
        return ImageAnimator.rowChanges(key, a, b);
    }
}
