/*
 * Fixed set of four display options, each an enumeration entry with a localized name, a code from
 * 0 to 3, an icon loaded during class initialization and a localized description. The registry
 * describes the type to the enum framework under a localized type name, using a NamedPointFactory.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;

public final class DisplayOption extends EnumBase {

    public static final DisplayOption FIRST_OPTION = new DisplayOption(Strings.FIRST_OPTION_NAME.format(), 0, Icons.FIRST_OPTION_ICON, Strings.FIRST_OPTION_DESCRIPTION.format());
    public static final DisplayOption SECOND_OPTION = new DisplayOption(Strings.SECOND_OPTION_NAME.format(), 1, Icons.SECOND_OPTION_ICON, Strings.SECOND_OPTION_DESCRIPTION.format());
    public static final DisplayOption THIRD_OPTION = new DisplayOption(Strings.THIRD_OPTION_NAME.format(), 2, Icons.THIRD_OPTION_ICON, Strings.THIRD_OPTION_DESCRIPTION.format());
    public static final DisplayOption FOURTH_OPTION = new DisplayOption(Strings.FOURTH_OPTION_NAME.format(), 3, Icons.FOURTH_OPTION_ICON, Strings.FOURTH_OPTION_DESCRIPTION.format());

    /**
     * Declared after the four constants, so static initialization has already created them when
     * the registry is built.
     */
    public static final EnumRegistry typeDescriptor = new EnumRegistry(Strings.DISPLAY_OPTION_TYPE.format() ,DisplayOption.class, new NamedPointFactory());

    private String description;

    protected DisplayOption(final String name, final int code, ImageLoader icon, final String description) {
        super(name, code, icon.loadIcon());
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }
}
