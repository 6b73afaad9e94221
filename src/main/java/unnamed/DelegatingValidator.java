/*
 * Chooses a Validator for each Pair with Pair.safeLookupX over a validator map and defers to it.
 * Objects that are not Pairs, and Pairs with no match, count as valid.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class DelegatingValidator implements Validator {
    private DelegatingValidator(byte marker) {
    }

    public final boolean isValid(Object object, String message) {
        if (!(object instanceof Pair)) {
            return true;
        }

        Validator validator = (Validator) Pair.safeLookupX((Pair) object, validators);
        if (validator == null) {
            return true;
        }

        return validator.isValid(object, message);
    }

    public final String getFailureReason() {
        // Looks up with a null Pair rather than the last object checked. When no validator is
        // found, the result is null.
        Validator validator = (Validator) Pair.safeLookupX(null, validators);
        if (validator == null) {
            return null;
        }

        return validator.getFailureReason();
    }

    private Map validators = new HashMap();

    DelegatingValidator() {
        this((byte) 0);
    }
}
