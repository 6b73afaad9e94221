/*
 * Object filter that matches only the empty string; a null value fails on length() and a
 * non-String fails the cast.
 */
package unnamed;

public final class EmptyStringFilter implements ObjectFilter, Key2 {
    public final boolean applies(String val) {
        if (val.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Equality and hash are computed reflectively by ReflectionUtils.
     */
    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean applies(Object obj) {
        return applies((String) obj);
    }
}
