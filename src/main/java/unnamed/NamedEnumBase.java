package unnamed;

import javax.swing.Icon;

/**
 * A numbered enumeration value known by its name.
 */
public abstract class NamedEnumBase extends EnumBase {
    protected NamedEnumBase(String name, int value) {
        super(name, value);
    }

    protected NamedEnumBase(String name, int value, Icon icon) {
        super(name, value, icon);
    }
}
