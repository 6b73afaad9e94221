package unnamed;

import wmt.common.framework.AvailabilityDetails;

/**
 * Availability details that also carry a display label.
 */
public interface Labeled extends AvailabilityDetails
{
    public abstract String getLabel();

    /**
     * The longer description shown beside the label: the availability text.
     */
    default String getDescription() {
        return getText();
    }
}
