/*
 * Three fixed modes keyed by a one-letter string; fromString maps "a" and "b" to ALPHA and BETA
 * and anything else, null included, to EMPTY.
 */
package wmt.common.framework;

public final class Mode {
    public static final Mode ALPHA;
    public static final Mode BETA;
    public static final Mode EMPTY;
    private final String     value;

    private Mode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static Mode fromString(String text) {
        if ("a".equals(text)) {
            return Mode.ALPHA;
        }
        if ("b".equals(text)) {
            return Mode.BETA;
        }
        return Mode.EMPTY;
    }

    /**
     * Lists only ALPHA and BETA; EMPTY, whose value is the empty string, is what fromString falls
     * back to and is left out.
     */
    public static Mode[] values() {
        return new Mode[] { Mode.ALPHA, Mode.BETA };
    }

    static {
        ALPHA = new Mode("a");
        BETA = new Mode("b");
        EMPTY = new Mode("");
    }
}
