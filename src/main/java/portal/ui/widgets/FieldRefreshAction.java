/*
 * Brings a LabeledTextField in line with its cells: editability, error marking from the optional
 * limit cell, the match rule, and the shown value with its background colour. It shares the busy
 * and suppressed flags with FieldValueUpdater. A refresh that follows that updater's write keeps
 * the suppression the updater chose, so a rejected entry stays on screen.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.MatchRule;
import unnamed.Addressable;
import unnamed.StringUtils;
import unnamed.OptionalText;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FieldRefreshAction implements unnamed.Refreshable2 {
    private LabeledTextField owner;

    FieldRefreshAction(LabeledTextField owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Active needs the value cell present and settled and the default cell settled; nothing
        // below is applied otherwise.
        boolean active = this.owner.value != null && this.owner.value.isSettled() && this.owner.defaultValue.isSettled();
        // Valid holds when there is no limit, or when the settled limit's OptionalText is present,
        // and only while the field is active.
        boolean valid = (this.owner.limit == null || this.owner.limit.isSettled() && ((OptionalText) this.owner.limit.getValue()).isPresent()) && active;
        String errorText = this.owner.limit != null && this.owner.limit.isSettled() ? StringUtils.blankToNull(((OptionalText) this.owner.limit.getValue()).getValue()) : null;
        this.owner.field.setEditable(active && this.owner.enabled);
        if (this.owner.limit != null) {
            // Error marking is applied to both field and label only when a limit cell exists.
            this.owner.applyState(valid, this.owner.field, errorText);
            this.owner.applyState(valid, this.owner.label, errorText);
        }
        if (active) {
            this.owner.field.setMatchRule((MatchRule) this.owner.defaultValue.getValue());
            if (!this.owner.value.isPending()) {
                this.owner.layoutHelper = (Addressable) this.owner.value.getValue();
                // busy is set by FieldValueUpdater before its write. A refresh caused by anything
                // else clears suppression, so the cell's value is shown again.
                if (!this.owner.busy) {
                    this.owner.suppressed = false;
                }
            }
            // Reset here so busy only ever covers the one refresh after a write.
            this.owner.busy = false;
            // While suppressed, the field keeps the user's rejected text instead of being
            // overwritten by the reverted cell value.
            if (!this.owner.suppressed) {
                this.owner.field.setFieldValue((Addressable) this.owner.value.getValue());
                if (!this.owner.field.isFieldValid()) {
                    this.owner.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
                } else if (this.owner.field.isEditable()) {
                    this.owner.field.setBackground(Color.WHITE);
                } else {
                    this.owner.field.setBackground(null);
                }
            }
        }
    }
}
