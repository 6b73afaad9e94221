/*
 * Rebuilds a map of connection links, with one link per circuit of each row of a choosable table,
 * and passes it to a composite publisher. Each row supplies two connectable/range pairs, a
 * circuit-name set and a universal flag. The value of enabledFlag is read as a Map and used to
 * turn each connectable into its display value.
 */
package unnamed;

import java.util.Map;

final class CircuitMapUpdater implements Refreshable2
{
    private portal.publishers.ChoosableTable source;
    private portal.publishers.ValueCell enabledFlag;
    private Map resultMap;
    private portal.publishers.CompositePublisher2 output;
    
    CircuitMapUpdater(final portal.publishers.ChoosableTable source, final portal.publishers.ValueCell enabledFlag, final Map resultMap, final portal.publishers.CompositePublisher2 output) {
        this.source = source;
        this.enabledFlag = enabledFlag;
        this.resultMap = resultMap;
        this.output = output;
    }
    
    @Override
    public final void refresh() {
        // Nothing is published until both inputs are settled; the shared map is then rebuilt
        // from the current rows.
        if (this.source.isSettled() && this.enabledFlag.isSettled()) {
            // The map passed in is cleared and refilled in place, so any holder of that same map
            // sees the new entries.
            this.resultMap.clear();
            for (int i = 0; i < this.source.getRowCount(); ++i) {
                final BundleConnectable bundleConnectable = (BundleConnectable)this.source.getValueAt(i, PublisherUtil.connectablePairs[0].first);
                final IntegerRange set = (IntegerRange)this.source.getValueAt(i, PublisherUtil.connectablePairs[0].second);
                final BundleConnectable bundleConnectable2 = (BundleConnectable)this.source.getValueAt(i, PublisherUtil.connectablePairs[1].first);
                final IntegerRange set2 = (IntegerRange)this.source.getValueAt(i, PublisherUtil.connectablePairs[1].second);
                final NamedCircuitSet set3 = (NamedCircuitSet)this.source.getValueAt(i, PublisherUtil.bnameLink);
                final boolean booleanValue = (boolean)(Boolean)this.source.getValueAt(i, CircuitPlanner.universalProperty);
                // Only the first range's size sets the circuit count, while the second range
                // contributes just its minimum. Example: a first range 5..6 and a second starting
                // at 10 give keys "1:1" linking 5 to 10 and "1:2" linking 6 to 11 for the first
                // row.
                for (int j = 0; j < set.getSize(); ++j) {
                    final ConnectionLink connectionLink = new ConnectionLink(set3.getCircuitName(j), ConnectionInfo.makeDisplay((Map)this.enabledFlag.getValue(), bundleConnectable), j + set.getMin(), ConnectionInfo.makeDisplay((Map)this.enabledFlag.getValue(), bundleConnectable2), j + set2.getMin(), booleanValue);
                    // Keys are 1-based row and circuit positions joined by a colon.
                    this.resultMap.put((i + 1) + ":" + (j + 1), connectionLink);
                }
            }
            this.output.setValue(this.resultMap);
        }
    }
}
