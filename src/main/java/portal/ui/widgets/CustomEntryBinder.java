package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Map;

import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * The port sets that have a port group, read from the map of port sets to groups, as the entries
 * the custom entry offers. It cannot be written.
 */
final class CustomEntryBinder implements ValueCell {
    private ValueCell portSets;

    CustomEntryBinder(PortFilterWidget owner, ValueCell portSets) {
        this.portSets = portSets;
    }

    public final Object getValue() {
        return new ArrayList(((Map) this.portSets.getValue()).keySet());
    }

    public final boolean setValue(Object value) {
        return false;
    }

    public final boolean isSettled() {
        return this.portSets.isSettled();
    }

    public final boolean isPending() {
        return this.portSets.isPending();
    }

    public final MessageBundle getStatus() {
        return this.portSets.getStatus();
    }

    public final void subscribe(Refreshable2 refresher) {
        this.portSets.subscribe(refresher);
    }

    public final void unsubscribe(Refreshable2 refresher) {
        this.portSets.unsubscribe(refresher);
    }

    public final boolean isReady() {
        return this.portSets.isReady();
    }
}
