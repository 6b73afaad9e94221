package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.ObjectDefinitions;

/**
 * The status of the joined state and status table: the status value of its first row, or null
 * while it has no rows.
 */
final class JoinedStateOperation implements Operation2
{
    private final Table joined;

    JoinedStateOperation(final Table joined)
    {
        this.joined = joined;
    }

    public final Object operate()
    {
        if (this.joined.size2() == 0)
        {
            return null;
        }
        return this.joined.getValue(0, ObjectDefinitions.statusDefinition);
    }
}
