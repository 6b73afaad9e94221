/*
 * Creates DisplayOption entries with the default icon, passing the display name as both the first
 * and the last constructor argument.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;

/**
 * Factory for DisplayOption entries.
 */
final class NamedPointFactory extends AbstractEntryFactory {

    public EnumBase create(String displayName, int value) {
        return new DisplayOption(displayName, value, Icons.defaultIcon,
                displayName);
    }
}
