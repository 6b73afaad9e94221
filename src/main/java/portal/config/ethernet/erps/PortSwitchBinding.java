/*
 * Converts between a boolean and the NTS column's LACP timeout: true writes SHORT, false writes
 * LONG, and reading yields whether the stored value is SHORT.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import unnamed.DisplayFlags;
import syviza.definition.LacpTimeout;
import syviza.definition.MibDefinitions;

final class PortSwitchBinding implements Instantiator {

    @Override
    public boolean assign(MutableTable targetTable, Object value) {

        boolean isShort = (Boolean) value;
        if (isShort) {
            targetTable.set(MibDefinitions.NTS, LacpTimeout.SHORT);
        }
        else {
            targetTable.set(MibDefinitions.NTS, LacpTimeout.LONG);
        }
        // Always reports false to the caller.
        return false;
    }

    @Override
    public Object instantiate(MutableTable rowData) {

        LacpTimeout nts = (LacpTimeout) rowData.getValue2(MibDefinitions.NTS);
        // An unset NTS value throws NullPointerException here.
        return DisplayFlags.box(nts.equals(LacpTimeout.SHORT));
    }
}
