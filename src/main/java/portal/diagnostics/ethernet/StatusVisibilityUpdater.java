package portal.diagnostics.ethernet;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import syviza.definition.EthernetPortUse;

/**
 * Passes the port state on to the detail view, which is shown only while a state is known.
 */
final class StatusVisibilityUpdater implements Refreshable2 {
    private ValueCell stateValue;
    private LabeledSeparator detailView;

    StatusVisibilityUpdater(EthernetComponentFactory owner, ValueCell stateValue, LabeledSeparator detailView) {
        this.stateValue = stateValue;
        this.detailView = detailView;
    }

    public final void refresh() {
        if (stateValue.hasValue()) {
            detailView.setState((EthernetPortUse) stateValue.getValue());
        }
        detailView.setVisible(stateValue.hasValue());
    }
}
