/*
 * Reader that gives an EmptyPreferenceSet for any record, ignoring the record, and a PreferenceSet
 * wrapping a given Preferences node.
 */
package unnamed;

import java.util.prefs.Preferences;

final class PreferencesFactory
  implements ValueReader2
{
    public final Object loadFromRecord(ComponentVariant record)
    {
        return new EmptyPreferenceSet();
    }
    
    public final Object loadFromPreferences(Preferences preferences)
    {
        return new PreferenceSet(preferences);
    }
}
