/*
 * Produces the label cell's text only when the port options support both ethernet and tdm, and an
 * empty string in every other case.
 */
package portal.ui.widgets;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ConnectionTypeOptions;
import unnamed.PortType;

final class EthernetTdmLabel implements Operation2 {
    private ValueCell portBinding;
    private ValueCell labelBinding;

    EthernetTdmLabel(ProgressPanel owner, ValueCell portBinding, ValueCell labelBinding) {
        this.portBinding = portBinding;
        this.labelBinding = labelBinding;
    }

    public final Object operate() {
        ConnectionTypeOptions options;
        // With options that support only ethernet, the result is "".
        if ((options = (ConnectionTypeOptions)this.portBinding.getValue()).supportsAny(PortType.ethernet) && options.supportsAny(PortType.tdm)) {
            return (String)this.labelBinding.getValue();
        }
        return "";
    }
}
