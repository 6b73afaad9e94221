package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

/**
 * The ComponentVariant of a component from its device type and its L1LA flag, limited or not.
 */
final class ComponentVariantOperation
    implements Operation2
{
    private final ValueCell type;
    private final ValueCell l1la;
    private final boolean limited;

    ComponentVariantOperation(ValueCell type, ValueCell l1la, boolean limited)
    {
        this.type = type;
        this.l1la = l1la;
        this.limited = limited;
    }

    public final Object operate()
    {
        return ComponentVariant.create((DeviceType) type.getValue(), limited,
            Boolean.TRUE.equals(l1la.getValue()));
    }
}
