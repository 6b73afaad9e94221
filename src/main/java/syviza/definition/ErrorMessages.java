package syviza.definition;

import unnamed.Strings;

/**
 * The error texts of the definitions' validators.
 */
public final class ErrorMessages {
    public static final Strings mapping = new Strings("Invalid mapping");

    private ErrorMessages() {
    }
}
