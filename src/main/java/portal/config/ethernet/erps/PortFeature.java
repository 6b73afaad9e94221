package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;

/**
 * A port feature as a fallback source publishes it: whether it is active. The conditional feature
 * is the one FeatureApplicability accepts while the feature is active.
 */
final class PortFeature {
    /**
     * Name of the conditional feature; its text is hidden, so it carries its own name.
     */
    static final String CONDITIONAL_FEATURE = "CONDITIONAL_FEATURE";

    // Read from QosMapType: the name of the unsaved map entry (as IntegerMapping.CUSTOM), and for
    // each QoS map the column of the queue a row maps to and its converter over that column.
    static final String mapKey = "[Custom]";
    static final Checkable tagColumn = new NamedColumn("tag", false);
    static final Checkable dscpColumn = new NamedColumn("dscp", false);
    static final Checkable expColumn = new NamedColumn("exp", false);
    static final Checkable modifyUpColumn = new NamedColumn("modifyUp", false);
    static final QosMapConverter tagValues = new QosMapConverter(tagColumn);
    static final QosMapConverter dscpValues = new QosMapConverter(dscpColumn);
    static final QosMapConverter expValues = new QosMapConverter(expColumn);
    static final QosMapConverter modifyUpValues = new QosMapConverter(modifyUpColumn);

    private final boolean active;

    PortFeature(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }
}
