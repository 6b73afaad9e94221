/*
 * When run, passes the module window table's selected row index to the panel's module table;
 * getOperands names the trigger cell and that module table as the state it depends on.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class SelectedRowAction implements OperandRunnable
{
    private ValueCell trigger;
    private ModuleTablePanel panel;
    
    SelectedRowAction(final ModuleTablePanel panel, final ValueCell trigger) {
        this.panel = panel;
        this.trigger = trigger;
    }
    
    public final void run() {
        final ModuleTablePanel panel = this.panel;
        panel.moduleTable.select(panel.moduleWindow.getTable().getSelectedRow());
    }
    
    public final Stateful[] getOperands() {
        return new Stateful[] { this.trigger, this.panel.moduleTable };
    }
}
