/*
 * Refreshes two parts of a LinkPluginConfigView3 by writing straight into its fields: the band
 * text field and the choice between its two cards. Both come from value cells, and nothing changes
 * while the owner's range combo reports allEnabled() as false.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.FrequencyBandType;
import unnamed.Refreshable2;

final class CardTextUpdater implements Refreshable2 {
    private ValueCell textPublisher;
    private ValueCell cardPublisher;
    private LinkPluginConfigView3 owner;
    
    CardTextUpdater(final LinkPluginConfigView3 owner, final ValueCell textPublisher, final ValueCell cardPublisher) {
        this.owner = owner;
        this.textPublisher = textPublisher;
        this.cardPublisher = cardPublisher;
    }
    
    public final void refresh() {
        if (this.owner.rangeCombo.allEnabled()) {
            this.owner.bandField.setText(((FrequencyBandType)this.textPublisher.getValue()).getDisplayText());
            // A true card value shows the combo card and false shows the text card; unboxing
            // throws if the cell holds null.
            this.owner.cardLayout.show(this.owner.panel, ((Boolean)this.cardPublisher.getValue()).booleanValue() ? "ShowComboCard" : "ShowTextCard");
        }
    }
}
