package unnamed;

/**
 * Made once, from the static initialiser of RadioSettingsPanel, when that class is loaded; it
 * holds no state of its own.
 */
final class RadioSettingsBootstrap {

    RadioSettingsBootstrap() {
    }
}
