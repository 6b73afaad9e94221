package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The status of the feature record as text: not licensed, licensed but not installed, or
 * installed. A feature in use counts as installed. The scope argument is not kept.
 */
final class FeatureStatusOperation implements Operation2
{
    private final ValueCell licensed;
    private final ValueCell installed;
    private final ValueCell inUse;

    FeatureStatusOperation(Scope scope, ValueCell licensed, ValueCell installed, ValueCell inUse)
    {
        this.licensed = licensed;
        this.installed = installed;
        this.inUse = inUse;
    }

    public final Object operate()
    {
        if (!isSet(this.licensed.getValue()))
        {
            return "Not licensed";
        }
        if (!isSet(this.installed.getValue()) && !isSet(this.inUse.getValue()))
        {
            return "Not installed";
        }
        return "Installed";
    }

    /**
     * A flag cell holds a Boolean or a number, non-zero when set; anything else is not set.
     */
    static boolean isSet(Object value)
    {
        if (value instanceof Boolean)
        {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Decimal)
        {
            return ((Decimal) value).intValue() != 0;
        }
        if (value instanceof Number)
        {
            return ((Number) value).intValue() != 0;
        }
        return false;
    }
}
