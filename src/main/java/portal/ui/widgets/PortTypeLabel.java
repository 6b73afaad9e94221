/*
 * Chooses one of three label cells by the port's supported connection types. Ethernet is checked
 * first, then tdm, and the default label is used otherwise.
 */
package portal.ui.widgets;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ConnectionTypeOptions;
import unnamed.PortType;

final class PortTypeLabel implements Operation2 {
    private ValueCell portBinding;
    private ValueCell ethernetLabel;
    private ValueCell tdmLabel;
    private ValueCell defaultLabel;

    PortTypeLabel(ProgressPanel owner, ValueCell portBinding, ValueCell ethernetLabel, ValueCell tdmLabel, ValueCell defaultLabel) {
        this.portBinding = portBinding;
        this.ethernetLabel = ethernetLabel;
        this.tdmLabel = tdmLabel;
        this.defaultLabel = defaultLabel;
    }

    public final Object operate() {
        // Ethernet is checked first, so options that support both ethernet and tdm give the
        // ethernet label.
        if (((ConnectionTypeOptions)this.portBinding.getValue()).supportsAny(PortType.ethernet)) {
            return (String)this.ethernetLabel.getValue();
        }
        if (((ConnectionTypeOptions)this.portBinding.getValue()).supportsAny(PortType.tdm)) {
            return (String)this.tdmLabel.getValue();
        }
        return (String)this.defaultLabel.getValue();
    }
}
