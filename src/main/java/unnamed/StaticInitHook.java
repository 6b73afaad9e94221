package unnamed;

/**
 * Made once, from the static initialiser of SettingsPanel3, when that class is loaded; it holds
 * no state of its own.
 */
final class StaticInitHook {

    StaticInitHook() {
    }
}
