package unnamed;

import java.util.prefs.Preferences;

/**
 * Reads a set of settings: the built-in set of a component variant, or a set saved in
 * preferences.
 */
public interface ValueReader2 {
    Object loadFromRecord(ComponentVariant record);

    Object loadFromPreferences(Preferences preferences);
}
