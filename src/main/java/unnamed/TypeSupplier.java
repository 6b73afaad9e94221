/*
 * Returns the type of the EnabledTypeEntry held in the given cell, reading the cell again on every
 * operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class TypeSupplier implements Operation2
{
    private ValueCell typeSource;

    TypeSupplier(ValueCell typeSource)
    {
        this.typeSource = typeSource;
    }

    public final Object operate()
    {
        return ((EnabledTypeEntry)typeSource.getValue())
            .getType();
    }
}
