package unnamed;

/**
 * Hears the settings a dialog offers to the menus: a command with its handler, and a command
 * turned on or off.
 */
public interface SettingListener {
    void onValueChanged(String command, LaunchMode scopingType, Handler3 handler, Object param);

    void onFlagChanged(String command, boolean flag);
}
