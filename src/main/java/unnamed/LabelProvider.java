package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * interface used to translate contextIds and target types to
 * labels that are suitable for display to the user.
 */
public interface LabelProvider {
    /**
     * Returns the label for a device type at a given context.
     */
    String formatLabel(DeviceType type, ContextId id);

    /**
     * Returns the name for a device type alone, with no context.
     */
    String formatName(DeviceType type);
}
