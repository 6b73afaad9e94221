package unnamed;

/**
 * The CTU part of a slot context. It lives in bits 4 to 11 of the packed int, between the type
 * (bits 0 to 3) and the slot (bits 12 to 15); every context the tool builds uses ctuA, which sets
 * none of those bits.
 */
public final class CtuMode extends NamedValue {
    public static final CtuMode ctuA = new CtuMode("ctuA", 0);

    private CtuMode(String name, int code) {
        super(name, code);
    }

    /**
     * Returns null when the masked bits match no mode.
     */
    public static CtuMode fromCode(int bits) {
        // the mode is held in bits 4 to 11
        if ((bits & 0xFF0) == ctuA.getCode()) {
            return ctuA;
        }
        return null;
    }
}
