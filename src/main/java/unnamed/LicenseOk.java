package unnamed;

/**
 * Filter used when the licence is in order: every value passes. All instances are equal.
 */
final class LicenseOk implements ObjectFilter {

    LicenseOk() {
    }

    public final boolean applies(Object value) {
        return true;
    }

    public final int hashCode() {
        return getClass().hashCode();
    }

    public final boolean equals(Object other) {
        return other != null && other.getClass().equals(getClass());
    }
}
