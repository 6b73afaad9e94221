/*
 * A filter that accepts an object only when it equals PortFeature.CONDITIONAL_FEATURE and the
 * owner's fallbackSource holds an active PortFeature.
 */
package portal.config.ethernet.erps;

import unnamed.ObjectFilter;

final class FeatureApplicability implements ObjectFilter {

    private ConditionalSourceOperation owner;

    FeatureApplicability(ConditionalSourceOperation owner) {
        this.owner = owner;
    }

    @Override
    public boolean applies(Object obj) {

        // A null source value rejects everything; a non-String object throws on the cast.
        String currentFeature = (String) obj;
        if ((owner.fallbackSource.getValue() != null)
            && ((PortFeature) owner.fallbackSource.getValue()).isActive() && PortFeature.CONDITIONAL_FEATURE.equals(currentFeature)) {

            return true;
        }
        else {
            return false;
        }
    }
}
