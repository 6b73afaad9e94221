/*
 * Sets a bandwidth header label from two value cells: a transmission-rate unit and a channel
 * count. Each refresh rewrites the text from whatever the cells hold at that moment. getSources
 * exposes both cells, so a caller can subscribe this updater to them.
 */
package unnamed;

import javax.swing.JLabel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * <p>Refreshes the bandwidth header according to circuit bandwidth and
 * channel count.</p>
 */
public final class BandwidthLabelUpdater implements Refreshable2 {
    private final JLabel label;
    private final ValueCell unitSource;
    private final ValueCell countSource;

    /**
     * @param label
     * @param unitSource
     * @param countSource
     */
    public BandwidthLabelUpdater(JLabel label, ValueCell unitSource, ValueCell countSource) {
        this.label = label;
        this.unitSource = unitSource;
        this.countSource = countSource;
    }

    @Override
	public final void refresh() {
        // Detail is shown only when both cells are settled; if either is still unsettled the label
        // falls back to plain "Mbps" rather than reading a value that is not ready.
        if (unitSource.isSettled() && countSource.isSettled()) {
            int trunks = ((Decimal) countSource.getValue()).intValue();
            TransmissionRate unit = ((TransmissionRate) unitSource.getValue());
            // For example, 4 trunks with a unit whose getRateMbps is r gives "Mbps (4xr)".
            label.setText("Mbps (" + trunks + "x" + unit.getRateMbps() + ")");
        } else {
            label.setText("Mbps");
        }
    }

	public final Subscribable[] getSources() {
        return new Subscribable[] { unitSource, countSource };
    }
}
