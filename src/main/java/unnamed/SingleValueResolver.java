package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

/**
 * The icon of a price label panel's primary label when only the device type is known: the type's
 * own icon, with neither protection flag set.
 */
final class SingleValueResolver implements Operation2
{
    private final ValueCell typeSource;

    SingleValueResolver(PriceLabelPanel panel, ValueCell typeSource)
    {
        this.typeSource = typeSource;
    }

    public final Object operate()
    {
        return ((DeviceType) this.typeSource.getValue()).getIcon(false, false);
    }
}
