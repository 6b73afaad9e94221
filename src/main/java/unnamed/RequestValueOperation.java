package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

/**
 * The value of a slot request: the value column of the request table's row (the table is
 * narrowed to the selected row), or zero while the table has no row.
 */
final class RequestValueOperation implements Operation2
{
    private final Table request;

    RequestValueOperation(Table request)
    {
        this.request = request;
    }

    public final Object operate()
    {
        if (request.size2() == 0)
        {
            return Decimal.ZERO;
        }
        return request.getValue(0, MibDefinitions.VALUE_COLUMN);
    }
}
