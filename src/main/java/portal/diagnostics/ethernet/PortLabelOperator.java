/*
 * Builds a status text from the row counts of two tables. When the panel's current
 * EthernetRowFilter is on, the text is PORT_LABEL, the first count, AND_LABEL and the second
 * count, so counts 3 and 5 give PORT_LABEL + " 3" + AND_LABEL + " 5". Otherwise it is
 * NO_CONNECTION followed directly by the second count.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Messages;

final class PortLabelOperator implements Operation2 {
    private MacTablePanel panel;
    private Table firstPort;
    private Table secondPort;

    PortLabelOperator(MacTablePanel s_pEthernetDiagnosticsPanel, Table t1Table, Table t2Table) {
        panel = s_pEthernetDiagnosticsPanel;
        firstPort = t1Table;
        secondPort = t2Table;
    }

    public final Object operate() {
        // panel.publisher must hold an EthernetRowFilter, as TestRequestSink.addRows stores, or
        // the cast fails.
        if (((EthernetRowFilter) panel.publisher.getValue()).isOn()) {
            return new StringBuffer().append(Messages.PORT_LABEL.text()).append(" ").append(firstPort.size2())
                    .append(Messages.AND_LABEL.text()).append(" ").append(secondPort.size2()).toString();
        }
        return new StringBuffer().append(Messages.NO_CONNECTION.text()).append(secondPort.size2()).toString();
    }

}
