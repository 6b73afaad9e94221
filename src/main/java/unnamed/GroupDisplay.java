package unnamed;

import portal.publishers.ValueCell;

/**
 * Whether a group of fields is shown: the group shows while any of the conditions of its fields
 * holds, and hides only when none does.
 */
public final class GroupDisplay
{
    private GroupDisplay()
    {
    }

    public static ValueCell of(ValueCell first, ValueCell second)
    {
        return ValueReason.or(new ValueCell[] { first, second });
    }
}
