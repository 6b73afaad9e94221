/*
 * Accepts a name only if it holds a character that is not whitespace, so "  " fails; the failure
 * reason is the NAME_REQUIRED text.
 */
package unnamed;

public final class NonBlankValidator2 implements Validator {
    public final boolean isValid(Object testName, String name) {
        if (name.trim().length() > 0)
            return true;
        else
            return false;
    }

    public final String getFailureReason() {
        return Strings.NAME_REQUIRED.format(new String[0]);
    }
}
