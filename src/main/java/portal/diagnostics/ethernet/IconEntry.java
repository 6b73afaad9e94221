package portal.diagnostics.ethernet;

import javax.swing.Icon;

import unnamed.EnumBase;

/**
 * An entry made by a factory for a value that no constant stands for, shown with the given icon.
 */
final class IconEntry extends EnumBase {

    IconEntry(String description, int value, Icon icon) {
        super(description, value, icon);
    }
}
