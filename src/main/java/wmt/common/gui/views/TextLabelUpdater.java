/*
 * Refreshes the owner's txFreqArea field directly from a BigDecimalRange cell, writing its
 * two-line display string once the cell is settled and a single question mark while it is not.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.BigDecimalRange;
import unnamed.Refreshable2;

final class TextLabelUpdater implements Refreshable2
{
    private ValueCell valuePublisher;
    private LinkPluginConfigView3 owner;
    
    TextLabelUpdater(final LinkPluginConfigView3 owner, final ValueCell valuePublisher) {
        this.owner = owner;
        this.valuePublisher = valuePublisher;
    }
    
    @Override
    public final void refresh() {
        if (this.valuePublisher.isSettled()) {
            this.owner.txFreqArea.setText(((BigDecimalRange)this.valuePublisher.getValue()).get2LineDisplayString());
        }
        else {
            this.owner.txFreqArea.setText("?");
        }
    }
}
