/*
 * Defines three mode constants with codes 0 (disabled), 1 (normal) and 2 (advanced), kept in a
 * registry titled with a localized name. All of them are created in the static block.
 */
package unnamed;

public final class ModeType extends EnumBase
{

    public static final EnumRegistry values;
    public static final ModeType disabled;
    public static final ModeType normal;
    public static final ModeType advanced;
    
    static
    {
        String title = Strings.MODE_TYPE_NAME.format(new String[0]);
        // values is assigned first, before any ModeType is constructed.
        values = new EnumRegistry(title, ModeType.class, new ItemFactory2());
        disabled = new ModeType(Strings.MODE_DISABLED_NAME.format(new String[0]), 0, Strings.MODE_DISABLED_DESCRIPTION.format(new String[0]));
        // Unlike the other two modes, this name is a literal rather than a localized string.
        normal = new ModeType("Normal", 1, Strings.MODE_NORMAL_DESCRIPTION.format(new String[0]));
        advanced = new ModeType(Strings.MODE_ADVANCED_NAME.format(new String[0]), 2, Strings.MODE_ADVANCED_DESCRIPTION.format(new String[0]));
    }

    /**
     * The description is accepted but not stored.
     */
    protected ModeType(String name, int code, String description)
    {
        super(name, code);
    }
    
}
