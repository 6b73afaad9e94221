package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Computes a validation result from a boolean value.
 */
final class ValidationStatusOperation implements Operation2 {

    /**
     * boolean value
     */
    private ValueCell source3;

    ValidationStatusOperation(final ValueCell source3) {
        this.source3 = source3;
    }

    @Override
    public Object operate() {
        // Throws if the cell holds null or a non-Boolean.
        return new ValidationResult(true, true, (Boolean) source3.getValue(), null, new AlwaysAppliesFilter());
    }
}
