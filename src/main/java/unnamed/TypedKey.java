package unnamed;

/**
 * A key made of a class and a qualifier, so one class can be registered once per qualifier.
 */
public final class TypedKey extends ResultFactory {
    private final Class type;
    private final Object qualifier;

    public TypedKey(Class type, Object qualifier) {
        this.type = type;
        this.qualifier = qualifier;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TypedKey)) {
            return false;
        }
        TypedKey other = (TypedKey) obj;
        return Checks.equalsNullSafe(type, other.type) && Checks.equalsNullSafe(qualifier, other.qualifier);
    }

    public final int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + (qualifier == null ? 0 : qualifier.hashCode());
    }

    public final String toString() {
        return type + "/" + qualifier;
    }
}
