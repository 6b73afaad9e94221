package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.List;

import unnamed.Validator;

/**
 * Checks that a text, such as a port label, holds only printable ASCII characters.
 */
public final class CharsetValidator implements Validator {

    /** The printable ASCII characters, space to tilde. */
    public static final Character[] CHARSET;

    private static final List allowed;

    public final boolean isValid(Object context, String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!allowed.contains(new Character(text.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * No failure reason is given; callers get null.
     */
    public final String getFailureReason() {
        return null;
    }

    static {
        CHARSET = new Character[0x7f - 0x20];
        for (int c = 0x20; c < 0x7f; c++) {
            CHARSET[c - 0x20] = new Character((char) c);
        }
        allowed = Arrays.asList(CHARSET);
    }
}
