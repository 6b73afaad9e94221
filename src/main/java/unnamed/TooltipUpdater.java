package unnamed;

import portal.publishers.ValueCell;

/**
 * Refreshes the tooltip of the panel from the model's value; the tooltip is cleared when the value is
 * unavailable or zero.
 */
final class TooltipUpdater implements Refreshable2 {
    private ConnectorPanel connectorPanel;

    TooltipUpdater(ConnectorPanel consumer) {
        connectorPanel = consumer;
    }

    public final void refresh() {
        ValueCell cell = connectorPanel.model.getValueSource();

        if (cell.isAvailable()) {
            int amount = ((Decimal) cell.getValue()).intValue();
            // Zero clears the tooltip like an unavailable value. The share uses integer division
            // before rounding: amount 5 gives 500 / 16 = 31, so "31%".
            if (amount != 0) {
                // TODO i18n
                connectorPanel.panel.setToolTipText(new StringBuffer().append(
                    Strings.TOOLTIP_LABEL.format((new String[] {}))).append(" ").append(amount).append(
                    " (approximately ").append(
                    Math.round((amount * 100) / 16)).append("%)").toString());
                return;
            } else {
                connectorPanel.panel.setToolTipText(null);
            }
        } else {
            connectorPanel.panel.setToolTipText(null);
        }
    }
}
