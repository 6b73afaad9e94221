/*
 * Derives a read-only boolean for a row from its port-config mode: true for any mode other than
 * DISABLED.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import unnamed.DisplayFlags;
import syviza.definition.EthernetPortUse;

final class ModeCondition
    implements Instantiator
{

    public final boolean assign(MutableTable tbl, Object obj)
    {
	// Writing the derived value back is not supported.
	throw new UnsupportedOperationException();
    }

    public final Object instantiate(MutableTable tbl)
    {
	// Compared by reference, so a null mode also yields true.
	Object mode = tbl.getValue2(EthernetPortPublishers.portConfigColumn.mode());
        return DisplayFlags.box( mode != EthernetPortUse.DISABLED );
    }

}
