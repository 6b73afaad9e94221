/*
 * Publishes the enum value of the selected radio button when the value publisher is settled and
 * the group is not updating.
 */
package portal.ui.widgets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RadioSelectionListener implements ChangeListener {
  private RadioGroup2 owner;

  RadioSelectionListener(RadioGroup2 owner) {
    super();
    this.owner = owner;
  }

  public final void stateChanged(ChangeEvent e) {
    if (this.owner.valuePublisher != null && this.owner.valuePublisher.isSettled())
      for (int i = this.owner.updating ?
          this.owner.buttons.length : 0, j = 0; i < this.owner.buttons.length; ++i)
        if (this.owner.buttons[i].isSelected()) {
          this.owner.valuePublisher.setValue(this.owner.values[j]);
          return;
        } else
          ++j;
  }
}
