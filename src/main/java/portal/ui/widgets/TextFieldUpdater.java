/*
 * Refresh step for a LabeledCharField that copies the published text into its input and colours
 * it. It shares the text, dirty and frozen fields with TextValidationHandler. frozen, set after a
 * commit there, keeps dirty for exactly one refresh before this method clears it.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.ObjectFilter;
import unnamed.Refreshable2;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class TextFieldUpdater implements Refreshable2 {
  private LabeledCharField owner;

  TextFieldUpdater(LabeledCharField owner) {
    super();
    this.owner = owner;
  }

  public final void refresh() {
    boolean master = this.owner.enabledSource != null && this.owner.enabledSource.isSettled();
    // With an altSource, the field counts as loaded only when altSource is settled and true, and
    // enabledSource is settled.
    boolean loaded = this.owner.altSource == null ||
        this.owner.altSource.isSettled() && (Boolean) this.owner.altSource.getValue() && master;
    this.owner.input.setEditable(master && this.owner.enabled);
    if (this.owner.altSource != null) {
      LabeledCharField.updateEnabledState(this.owner, loaded, this.owner.input);
      LabeledCharField.updateEnabledState(this.owner, loaded, this.owner.label);
    }
    if (master) {
      if (!this.owner.enabledSource.isPending()) {
        this.owner.text = (String) this.owner.enabledSource.getValue();
        if (!this.owner.frozen) {
          this.owner.dirty = false;
        }
      }
      this.owner.frozen = false;
      // A dirty field keeps the user's text. Otherwise the input is overwritten and coloured
      // invalid, white if editable, or default.
      if (!this.owner.dirty) {
        this.owner.input.setText((String) this.owner.enabledSource.getValue());
        if (this.owner.valueSource.isSettled() &&
            !((ObjectFilter) this.owner.valueSource.getValue())
                .applies(this.owner.input.getText())) {
          this.owner.input.setBackground(
              PortalLookAndFeel.getColor("InvalidField"));
          return;
        } else if (this.owner.input.isEditable()) {
          this.owner.input.setBackground(Color.WHITE);
          return;
        } else {
          this.owner.input.setBackground(null);
          return;
        }
      }
    }
  }
}
