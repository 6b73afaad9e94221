package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The wording of a text key in another language. Each instance registers itself under its key
 * when it is made, so the wording can be looked up by key later.
 */
public final class LocalizedString {

    /**
     * Key to its localized string; a later one for the same key replaces the earlier one.
     */
    private static final Map byKey = new HashMap();

    private final Strings key;
    private final String text;

    public LocalizedString(Strings key, String text) {
        this.key = key;
        this.text = text;
        synchronized (byKey) {
            byKey.put(key, this);
        }
    }

    public final Strings getKey() {
        return this.key;
    }

    public final String getText() {
        return this.text;
    }

    public final String toString() {
        return this.text;
    }

    /**
     * @return the localized string registered for the key, or null when there is none
     */
    public static LocalizedString lookup(Strings key) {
        synchronized (byKey) {
            return (LocalizedString) byKey.get(key);
        }
    }
}
