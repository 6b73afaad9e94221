package unnamed;

/**
 * Called once, with 0, from the static initialiser of ProtectionPair when that class is loaded.
 * Nothing in the code says what it sets up, so it sets up nothing (like RadioSettingsBootstrap).
 */
final class Bootstrap {
    private Bootstrap() {
    }

    static void init(int stage) {
    }
}
