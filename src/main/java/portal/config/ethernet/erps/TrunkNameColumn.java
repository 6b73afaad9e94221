/*
 * Wraps a column of PortGroup values. Groups for which isAricentGroup() is true read and write
 * their names in the trunk name table, L1LA groups read through the wrapped column and ignore
 * writes, and all other values go to the wrapped column. isEnabled always returns false.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.Table;

import unnamed.OperandWrapper;
import unnamed.PortGroup;

import syviza.definition.Tables;

final class TrunkNameColumn extends OperandWrapper {

    private Tables.CeConfigTrunkName trunkNames;

    TrunkNameColumn(final Checkable checkable, final Tables.CeConfigTrunkName tables$CeConfigTrunkName) {
        super(checkable);
        this.trunkNames = tables$CeConfigTrunkName;
    }

    public final boolean isEnabled() {
        return false;
    }

    public final Object read(final Table table, final int n, final Object o) {
        if (o instanceof PortGroup) {
            final PortGroup portGroup;
            if ((portGroup = (PortGroup) o).isL1LA()) {
                return super.read(table, n, o);
            }
            if (portGroup.isAricentGroup()) {
                // Group ids start at 1: group 1 reads name index 0, and group 4 reads index 3.
                return trunkNames.name().get(portGroup.getGroupId() - 1);
            }
        }
        return super.read(table, n, o);
    }

    public final void write(final Table table, final int n, final Object o, final Object o2) {
        if (o2 instanceof PortGroup) {
            final PortGroup portGroup;
            if ((portGroup = (PortGroup) o2).isAricentGroup()) {
                // The method returns without calling super, so the wrapped column never receives
                // this name.
                trunkNames.name().set(portGroup.getGroupId() - 1, (String) o);
                return;
            }
            if (portGroup.isL1LA()) {
                // A write for an L1LA group that fails the isAricentGroup() check is dropped.
                return;
            }
        }
        super.write(table, n, o, o2);
    }
}
