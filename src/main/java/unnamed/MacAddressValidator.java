/*
 * Validator that accepts a string whose HexDigitsField parse is a valid MAC address; it gives no
 * failure reason.
 */
package unnamed;

final class MacAddressValidator implements Validator {
    public final boolean isValid(Object object, String val) {
        return HexDigitsField.parse(val).isValidMacAddress();
    }

    public final String getFailureReason() {
        return null;
    }
}
