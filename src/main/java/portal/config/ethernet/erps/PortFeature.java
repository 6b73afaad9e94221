package portal.config.ethernet.erps;

/**
 * A port feature as a fallback source publishes it: whether it is active. The conditional feature
 * is the one FeatureApplicability accepts while the feature is active.
 */
final class PortFeature {
    /**
     * Name of the conditional feature; its text is hidden, so it carries its own name.
     */
    static final String CONDITIONAL_FEATURE = "CONDITIONAL_FEATURE";

    private final boolean active;

    PortFeature(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }
}
