/*
 * Decides applicability from two validation results held in cells: it returns a
 * FeatureApplicability that holds this operation only when the primary result is not enabled and
 * the secondary one is, and NoApplicability in every other case.
 */
package portal.config.ethernet.erps;

import portal.publishers.ValueCell;
import portal.publishers.ValueOperation;

import unnamed.NoApplicability;
import unnamed.ValidationResult;

final class ConditionalSourceOperation implements ValueOperation {
    private ValueCell primarySource;
    private ValueCell secondarySource;
    final ValueCell fallbackSource;

    ConditionalSourceOperation(ApplicabilityOwner owner, ValueCell primary, ValueCell secondary, ValueCell fallback) {
        this.primarySource = primary;
        this.secondarySource = secondary;
        this.fallbackSource = fallback;
    }

    /**
     * An enabled primary result gives NoApplicability without the secondary cell being read; both
     * cell values are cast to ValidationResult, so a cell holding another type throws
     * ClassCastException.
     */
    public final Object operate() {
        ValidationResult primary = (ValidationResult) this.primarySource.getValue();
        if (!primary.isEnabled()) {
            ValidationResult secondary = (ValidationResult) this.secondarySource.getValue();
            if (secondary.isEnabled()) {
                return new FeatureApplicability(this);
            }
        }
        return new NoApplicability();
    }
}
