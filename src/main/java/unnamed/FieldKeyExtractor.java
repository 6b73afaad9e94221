/*
 * Resolves a scope into its table over element type, element group and bus rate, in that column
 * order.
 */
package unnamed;

import syviza.definition.ObjectDef;
import syviza.definition.Columns;

final class FieldKeyExtractor
    implements FkResolver2
{

    FieldKeyExtractor()
    {
    }

    public final Object resolve( final Scope f )
    {
        return f.tableAll(new ObjectDef[] { Columns.ELEMENT_TYPE, Columns.ELEMENT_GROUP, Columns.BUS_RATE });
    }
}
