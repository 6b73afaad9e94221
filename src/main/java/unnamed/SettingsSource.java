package unnamed;

import java.util.List;

/**
 * Named source of settings that can report whether it holds a key.
 */
public interface SettingsSource extends PreferencesSaver {
    ValueReader2 fallback = new PreferencesFactory();

    boolean hasSetting(String key);

    String getName();

    boolean isActive();

    List getItems();
}
