/*
 * Defines three fixed constants, each pairing a read flag with a write flag, and registers them
 * with AbstractEnum as the full list of values.
 */
package unnamed;

final class AccessMode extends AbstractEnum {
    public static final AccessMode readActiveWriteInactive;
    public static final AccessMode readActiveWriteActive;
    public static final AccessMode readInactiveWriteInactive;
    final boolean writeActive;
    final boolean readActive;
    
    static {
        readActiveWriteInactive = new AccessMode("readActiveWriteInactive", 0, true, false);
        readActiveWriteActive = new AccessMode("readActiveWriteActive", 1, true, true);
        readInactiveWriteInactive = new AccessMode("readInactiveWriteInactive", 2, false, false);
        // The slots are filled in ordinal order, so each constant's array index equals the ordinal
        // given to its constructor.
        final AccessMode[] modes = new AccessMode[3];
        modes[0] = AccessMode.readActiveWriteInactive;
        modes[1] = AccessMode.readActiveWriteActive;
        modes[2] = AccessMode.readInactiveWriteInactive;
        AbstractEnum.register(modes, AccessMode.class);
    }
    
    /**
     * The arguments come read first, then write, while the fields are declared in the other order.
     * Of the four combinations, write active with read inactive is never built.
     */
    private AccessMode(final String name, final int ordinal, final boolean readActive, final boolean writeActive) {
        super(name, ordinal);
        this.readActive = readActive;
        this.writeActive = writeActive;
    }
}
