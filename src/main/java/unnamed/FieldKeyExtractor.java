package unnamed;

import portal.publishers.Column;
import syviza.definition.Columns;

final class FieldKeyExtractor
    implements FkResolver2
{

    FieldKeyExtractor()
    {
    }

    public final Object resolve( final Scope f )
    {
        // Column order matters to callers: element type, element group, bus rate.
        return f.tableAll(new Column[] { Columns.ELEMENT_TYPE, Columns.ELEMENT_GROUP, Columns.BUS_RATE });
    }
}
