/*
 * Operation that returns the interface standard of the transmission rate in the first table row,
 * or the unknown standard when the table has no rows.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import wmt.common.framework.InterfaceStandard;
import wmt.common.framework.TransmissionRate;
import syviza.definition.MibDefinitions;

final class FirstItemOperation implements Operation2 {
    private Table request;

    FirstItemOperation(ReportPresenter owner, Table collection) {
        this.request = collection;
    }

    public final Object operate() {
        TransmissionRate rate;
        if (this.request.size2() > 0) {
            // Only row 0 is read; any further rows are ignored.
            rate = (TransmissionRate) this.request.getValue(0, MibDefinitions.STANDARD_COLUMN);
            return rate.getStandard();
        } else {
            return InterfaceStandard.unknown;
        }
    }
}
