package unnamed;

import portal.publishers.Checkable;
import portal.publishers.RowAccessor;

/**
 * <p>Supplies a fixed text value for a single key.</p>
 */

public final class KeyedTextProperty implements RowAccessor {
    private final Checkable key;
    private final String value;

    /** key to match and value when key matches. */
    public KeyedTextProperty(Checkable key, String value) {
        this.key = key;
        this.value = value;
    }

    /** Empty text for the key, null otherwise. */
    public final Object getValue(Checkable ro) {
        // Matching delegates to the key's equals, so a key that is equal but a different instance
        // also matches.
        if (key.equals(ro)) {
            return "";
        }
        return null;
    }

    /** The configured value for the key, null otherwise. */
    public final Object getDefault(Checkable ro) {
        if (key.equals(ro)) {
            return value;
        }
        return null;
    }

    /** True unless the key matches and the given text is not blank. */
    public final boolean setValue(Checkable ro, Object value) {
        if (key.equals(ro)) {
            // The cast assumes a String for the matching key; a null value or another type throws
            // here. Only blank text is accepted.
            return ((String)value).trim().length() == 0;
        }
        return true;
    }
}
