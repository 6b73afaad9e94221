/*
 * Produces a boxed flag from the _enabled field of the EnabledTypeEntry in the given cell, reading
 * the cell again on every operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class EnabledValueSupplier implements Operation2
{
    private ValueCell enabledSource;

    EnabledValueSupplier(ValueCell enabledSource)
    {
        this.enabledSource = enabledSource;
    }

    public final Object operate()
    {
        return DisplayFlags.box(
            ((EnabledTypeEntry)enabledSource
                .getValue())._enabled);
    }
}
