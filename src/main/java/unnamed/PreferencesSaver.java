/*
 * Contract for objects that write their settings into a given java.util.prefs Preferences node.
 */
package unnamed;

import java.util.prefs.Preferences;

public interface PreferencesSaver {
	public void save(Preferences prefs);
}
