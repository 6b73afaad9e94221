/*
 * Gives the name of the unit that the port's connection options return for the tdm type.
 */
package portal.ui.widgets;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ConnectionTypeOptions;
import unnamed.PortType;

final class TdmUnitFetcher implements Operation2 {
    private ValueCell binding;

    TdmUnitFetcher(ProgressPanel owner, ValueCell binding) {
        this.binding = binding;
    }

    public final Object operate() {
        return ((ConnectionTypeOptions)this.binding.getValue()).getUnitForType(PortType.tdm).getName();
    }
}
