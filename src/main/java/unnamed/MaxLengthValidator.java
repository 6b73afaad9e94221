/*
 * Validator that accepts a string when the array HexFormatter.parseHex builds from it has at most
 * maxLength elements; obj is ignored.
 */
package unnamed;

final class MaxLengthValidator implements Validator {

    private final int maxLength;

    public MaxLengthValidator(final int maxLength) {
        this.maxLength = maxLength;
    }

    public final boolean isValid(final Object obj, final String s) {
        return HexFormatter.parseHex(s, 0, false).length <= maxLength;
    }

    public final String getFailureReason() {
        return null;
    }
}
