/*
 * On refresh, scales the cell's decimal by 1000 and sets it as the target maximum for both traffic
 * directions, with the sections at the full value and the panels at a tenth; 2.5 gives 2500 and
 * 250. An empty cell sets all four to zero.
 */
package unnamed;

import portal.publishers.ValueCell;

final class StatsUpdater implements Refreshable2 {
    StatsUpdater(final TrafficPanel panel, final ValueCell source) {
        this.panel = panel;
        this.source = source;
    }
    
    public void refresh() {
        double rxVal;
        double txVal;
        if (this.source.hasValue()) {
            rxVal = 1000.0 * ((Decimal)this.source.getValue()).doubleValue();
            txVal = rxVal;
        }
        else {
            rxVal = 0.0;
            txVal = 0.0;
        }
        this.panel.rxSection.setTargetMax(rxVal);
        this.panel.rxPanel.setTargetMax(rxVal / 10.0);
        this.panel.txSection.setTargetMax(txVal);
        this.panel.txPanel.setTargetMax(txVal / 10.0);
    }
    
    private TrafficPanel panel;
    private ValueCell source;
}
