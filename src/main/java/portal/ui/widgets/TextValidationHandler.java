/*
 * Handles an action on a LabeledCharField's input. It writes the text to enabledSource when the
 * valueSource filter or the formatter accepts it. When the filter rejects the text, it marks the
 * field dirty, restores the saved text and shows the invalid colour.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.ActionEventListener;
import unnamed.ObjectFilter;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class TextValidationHandler implements ActionEventListener {
  private LabeledCharField owner;

  TextValidationHandler(LabeledCharField owner) {
    super();
    this.owner = owner;
  }

  public final void onAction() {
    if (this.owner.enabledSource != null && this.owner.enabledSource.isSettled()) {
      // Saves the current published text as the fallback for a rejected edit.
      if (!this.owner.enabledSource.isPending() ||
          this.owner.pending) {
        this.owner.text = (String) this.owner.enabledSource.getValue();
      }
    }
    if (this.owner.enabledSource != null && this.owner.enabledSource.isSettled())
      if (!this.owner.valueSource.isSettled() ||
          ((ObjectFilter) this.owner.valueSource
              .getValue())
              .applies(this.owner.input.getText()) ||
          this.owner.formatter.applies(this.owner.input.getText())) {
        // frozen makes the next refresh keep the dirty flag as set below.
        this.owner.frozen = true;
        this.owner.enabledSource.setValue(this.owner.input.getText());
        this.owner.input.setBackground(Color.WHITE);
      }
    if (this.owner.valueSource.isSettled() &&
        !((ObjectFilter) this.owner.valueSource.getValue())
            .applies(this.owner.input.getText())) {
      this.owner.dirty = true;
      this.owner.frozen = true;
      // Text that the formatter still accepts stays published, even though the filter rejected it.
      if (this.owner.enabledSource != null &&
          !this.owner.formatter.applies(this.owner.input.getText()))
        this.owner.enabledSource.setValue(this.owner.text);
      this.owner.input.setBackground(
          PortalLookAndFeel.getColor("InvalidField"));
      return;
    } else
      this.owner.dirty = false;
  }
}
