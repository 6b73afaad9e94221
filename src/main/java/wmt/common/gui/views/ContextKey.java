/*
 * Immutable pair of a display name and an index, where toString gives the name and equality needs
 * both to match.
 */
package wmt.common.gui.views;

final class ContextKey {
    private final String name;
    private final int index;

    /**
     * The view argument is accepted but not stored.
     */
    public ContextKey(LinkPluginConfigView view, String name, int index) {
        this.name = name;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final String toString() {
        return name;
    }

    public final boolean equals(Object param) {
        if (!(param instanceof ContextKey)) {
            return false;
        }

        ContextKey ck;
        ck = (ContextKey)param;

        // Both parts must match: ("A", 0) and ("A", 1) are different keys.
        return (ck.name.equals(name) && ck.index == index);
    }
}
