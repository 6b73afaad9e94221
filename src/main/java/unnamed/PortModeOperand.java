/*
 * Exposes a port configuration table as one Boolean. operate reports whether the first row whose
 * port is a DPP slot has mode DPP, and returns null when no such row exists. inverse sets the mode
 * of every DPP row to DPP for true or DISABLED for false, and rows whose port is not DPP are never
 * read or changed.
 */
package unnamed;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import syviza.definition.EthernetPortUse;

final class PortModeOperand
        implements Operation
{
    private CePortAndChannelTable.CePortConfigTable table;
    
    PortModeOperand(CePortAndChannelTable.CePortConfigTable table)
    {
        this.table = table;
    }
    
    public final Stateful[] getOperands()
    {
        return new Stateful[]{table};
    }
    
    public final void inverse(Object value)
    {
        Boolean enabled = (Boolean) value;
        final PortModeOperand self = this;
        
        for (int i = 0; i < self.table.rowCount(); i++)
        {
            if (((ShelfSlot) self.table.port().get(i)).isDpp()) {
                self.table.mode().set(i, enabled.booleanValue() ? EthernetPortUse.DPP : EthernetPortUse.DISABLED);
            }
        }
    }
    
    public final Object operate()
    {
        final PortModeOperand self = this;
        
        for (int i = 0; i < self.table.rowCount(); i++)
        {
            if (((ShelfSlot) self.table.port().get(i)).isDpp()) {
                return DisplayFlags.box(self.table.mode().get(i) == EthernetPortUse.DPP);
            }
        }
        return null;
    }
}
