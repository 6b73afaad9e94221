/*
 * Identifies a screen by a required name and an optional context, with value equality over both.
 */
package unnamed;

public final class ScreenIdentifier {
    public final String getName() {
        return name;
    }

    public final Object getContext() {
        return context;
    }

    public final String toString() {
        return (new StringBuffer()).append("ScreenIdentifier[").append(name)
                .append(";").append(context).append("]").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenIdentifier)) {

            return false;
        }
        ScreenIdentifier screenid = (ScreenIdentifier) obj;
        // A null context equals only another null context.
        if (context != null) {
            if (!context.equals(screenid.context))
                return false;
        } else if (screenid.context != null)
            return false;
        // name is never null, since the constructor rejects a null name.
        if (!name.equals(screenid.name))
            return false;
        return true;
    }

    public final int hashCode() {
        // Combines both parts, with a null context adding 0, so "a" with no context hashes as
        // "a".hashCode() * 29.
        return name.hashCode() * 29
                + (context == null ? 0 : context.hashCode());
    }

    private final String name;
    private final Object context;

    public ScreenIdentifier(String name) {
        this(name, null);
    }

    public ScreenIdentifier(String name, Object context) {

        // Rejecting null here is what lets equals and hashCode use name without checks.
        if (name == null) {
            throw new NullPointerException();
        } else {
            this.name = name;
            this.context = context;
            return;
        }
    }
}
