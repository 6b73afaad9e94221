package unnamed;

/**
 * Checks the text typed for a value.
 */
interface InputValidator {

    /**
     * @param object the value the text is entered for
     * @param text the text typed
     */
    boolean isValid(Object object, String text);
}
