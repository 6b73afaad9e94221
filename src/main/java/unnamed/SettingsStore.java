/*
 * Holds a Preferences node and a ValueReader2 together with a public cache of sorted snapshots
 * keyed by component variant. A later snapshot replaces an earlier one for the same key, and
 * openStore builds a new PreferencesStore over the same two objects on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.prefs.Preferences;

public final class SettingsStore {
   public final Map cache = new HashMap();
   private final Preferences preferences;
   private final ValueReader2 repository;

   public SettingsStore(Preferences preferences, ValueReader2 repository) {
      this.preferences = preferences;
      this.repository = repository;
   }

   public final void cacheSnapshot(final ComponentVariant key, final SortedMap snapshot) {
      this.cache.put(key, snapshot);
   }

   public final PreferencesStore openStore() {
      return new PreferencesStore(this.preferences, this.repository);
   }
}
