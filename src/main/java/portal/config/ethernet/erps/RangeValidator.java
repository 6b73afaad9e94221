package portal.config.ethernet.erps;

import unnamed.Validator;

/**
 * Checks that a cell holds a whole number from min to max; a blank cell passes only when allowed.
 */
final class RangeValidator implements Validator {

    /** The characters a number may hold. */
    static final Character[] CHARSET = new Character[] {
        new Character('0'), new Character('1'), new Character('2'), new Character('3'), new Character('4'),
        new Character('5'), new Character('6'), new Character('7'), new Character('8'), new Character('9')
    };

    private final boolean allowBlank;
    private final int min;
    private final int max;

    RangeValidator(boolean allowBlank, int min, int max) {
        this.allowBlank = allowBlank;
        this.min = min;
        this.max = max;
    }

    public final boolean isValid(Object context, String text) {
        if (text == null || text.trim().length() == 0) {
            return allowBlank;
        }
        try {
            int value = Integer.parseInt(text.trim());
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * No failure reason is given; callers get null.
     */
    public final String getFailureReason() {
        return null;
    }
}
