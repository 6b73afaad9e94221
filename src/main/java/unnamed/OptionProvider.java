/*
 * Interface for sources that supply an array of DeviceNode choices.
 */
package unnamed;

import wmt.common.framework.DeviceNode;

public interface OptionProvider
{
    public DeviceNode[] getChoices();
}
