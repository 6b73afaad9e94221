/*
 * Defines five fixed access levels numbered 0 to 4, each with a privileged flag. The static block
 * builds them in order and then builds the registry for the type.
 */
package unnamed;

public final class AccessLevel extends EnumBase
{
    public static final AccessLevel NONE;
    public static final AccessLevel LEVEL_1;
    public static final AccessLevel LEVEL_2;
    public static final AccessLevel LEVEL_3;
    public static final AccessLevel LEVEL_4;
    public static final EnumRegistry REGISTRY;
    /**
     * True only for LEVEL_2, LEVEL_3 and LEVEL_4; NONE and LEVEL_1 are built with false.
     */
    private final boolean privileged;
    
    static {
        // NONE gets a literal name, while the other levels take their display text from Messages.
        NONE = new AccessLevel("None", 0, false);
        LEVEL_1 = new AccessLevel(Messages.ACCESS_LEVEL_1.text(new String[0]), 1, false);
        LEVEL_2 = new AccessLevel(Messages.ACCESS_LEVEL_2.text(new String[0]), 2, true);
        LEVEL_3 = new AccessLevel(Messages.ACCESS_LEVEL_3.text(new String[0]), 3, true);
        LEVEL_4 = new AccessLevel(Messages.ACCESS_LEVEL_4.text(new String[0]), 4, true);
        REGISTRY = new EnumRegistry(Messages.ACCESS_LEVEL_TYPE.text(new String[0]), AccessLevel.class, new EntryFactory5());
    }
    
    protected AccessLevel(final String s, final int n, final boolean privileged) {
        super(s, n);
        this.privileged = privileged;
    }
    
    public final boolean isPrivileged() {
        return this.privileged;
    }
}
