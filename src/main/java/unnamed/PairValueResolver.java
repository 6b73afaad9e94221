package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

/**
 * The text of a price label panel's secondary label: the title of the primary cell's device type
 * followed by the count in the secondary cell, the count left out while it is below one.
 */
final class PairValueResolver implements Operation2
{
    private final ValueCell typeSource;
    private final ValueCell countSource;

    PairValueResolver(PriceLabelPanel panel, ValueCell typeSource, ValueCell countSource)
    {
        this.typeSource = typeSource;
        this.countSource = countSource;
    }

    public final Object operate()
    {
        int count = ((Decimal) this.countSource.getValue()).intValue();
        return new StringBuffer().append(((DeviceType) this.typeSource.getValue()).getTitle())
                .append(" ").append(count < 1 ? "" : String.valueOf(count)).toString();
    }
}
