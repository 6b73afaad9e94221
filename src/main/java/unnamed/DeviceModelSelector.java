/*
 * Maps a boolean cell to DeviceModel.ENABLED when it holds true and to DISABLED otherwise, re-read
 * on each operate call; the factory argument is not retained.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class DeviceModelSelector implements Operation2
{
    private ValueCell flag;
    
    DeviceModelSelector(final ScalarPublisherFactory scalarPublisherFactory, final ValueCell flag) {
        this.flag = flag;
    }
    
    public final Object operate() {
        if ((Boolean) this.flag.getValue()) {
            return DeviceModel.ENABLED;
        }
        return DeviceModel.DISABLED;
    }
}
