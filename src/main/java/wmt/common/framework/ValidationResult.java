package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages that checking a value or a row gave, in the order they were added; a result
 * without messages means the check passed.
 */
public final class ValidationResult {

    private final List messages = new ArrayList();

    public ValidationResult() {
    }

    public ValidationResult(Object message) {
        add(message);
    }

    public final void add(Object message) {
        messages.add(message);
    }
}
