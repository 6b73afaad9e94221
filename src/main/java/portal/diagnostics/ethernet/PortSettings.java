package portal.diagnostics.ethernet;

import portal.publishers.Table;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;
import portal.publishers.TableChooser;
import portal.publishers.PublishedTableScalar;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Wraps the Ethernet port table values used by the diagnostics panels.
 */
public final class PortSettings {

    /**
     * Properties that we need to query for.
     */
    public static final ObjectDef requiredProperties[] = {
        MibDefinitions.ethPortData, MibDefinitions.ethPortIndex
    };

    /**
     * Primary data value.
     */
    private final ValueCell primaryData;


    public PortSettings(final MutableTable ringSource) {

        //
        // Build values to represent the diagnostics data.
        //
        primaryData = new PublishedTableScalar(ringSource, MibDefinitions.ethPortData);
        // The index scalar is created but not kept; only the data value is exposed through the
        // getter.
        new PublishedTableScalar(ringSource, MibDefinitions.ethPortIndex);
    }

    /**
     * Returns the primary data value.
     */
    public ValueCell getPrimaryData() {
        return primaryData;
    }

    /**
     * Builds the table holding the required properties.
     *
     * @param context The scope to read from.
     *
     * @return The table to use.
     */
    public static Table buildSource(final Scope context) {
    	// The port scalar and the table of required properties are combined, so the source only
    	// carries the two columns listed above.
    	return TableChooser.create(context.scalar(MibDefinitions.ethPortTable), 
    	                                            context.tableAll(requiredProperties));
    }
}
