package unnamed;

/**
 * Plain stand-in for the encoding of a password-reset key, part of the terminal's sign-in
 * service. The key's format is given nowhere in the client, so no key is encoded: encode answers
 * null, the dialog sends an empty key, and the terminal refuses the reset.
 */
final class KeyEncoder {
    private KeyEncoder() {
    }

    /** The encoded form of the key typed by the user, or null when it cannot be encoded (always). */
    static byte[] encode(String key) {
        return null;
    }
}
