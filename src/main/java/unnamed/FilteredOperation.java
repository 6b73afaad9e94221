package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Computes the connection type options for the circuits held
 * by a value cell, filtered by the bundle's circuit type.
 */
final class FilteredOperation implements Operation2
{
	private ValueCell source;
    private BundleConnectable bundleConnectable;

    FilteredOperation(final BundleConnectable bc, final ValueCell source)
    {
        this.bundleConnectable = bc;
        this.source = source;
    }

	/**
	 * The source value must be a list of circuit ids.
	 */
	public final Object operate()
	{
        final List circuitIds =
                (List) this.source.getValue();

        final ConnectionTypeOptions options =
                ConnectionTypeOptions.getFor(this.bundleConnectable, circuitIds);
        // With no options for these circuits an empty options object is returned, never null.
        if (options == null) {
            return new ConnectionTypeOptions();
        }

        // Keeps only the types allowed by the bundle's circuit type.
        return options.filterTypes(this.bundleConnectable.key._circuitType.getPortTypes());
	}
}
