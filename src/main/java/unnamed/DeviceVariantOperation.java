package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

/**
 * The component variant of the device type that a cell holds; null while the type is unknown.
 */
final class DeviceVariantOperation implements Operation2
{
    private ValueCell typeSource;

    DeviceVariantOperation(ValueCell typeSource)
    {
        this.typeSource = typeSource;
    }

    public final Object operate()
    {
        DeviceType type = (DeviceType) this.typeSource.getValue();
        return type == null ? null : new ComponentVariant(type);
    }
}
