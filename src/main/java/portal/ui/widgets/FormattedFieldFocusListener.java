/*
 * Focus listener that passes an editable formatted time field to TimeField.reformatInput when the
 * field loses focus. Gaining focus does nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFormattedTextField;

final class FormattedFieldFocusListener implements FocusListener {
  private TimeField owner;

  FormattedFieldFocusListener(TimeField timeField) {
    owner = timeField;
  }

  public final void focusLost(FocusEvent event) {
    JFormattedTextField source;

    source = (JFormattedTextField) event.getSource();

    // Read-only fields keep their text as it is.
    if (source.isEditable()) {
      TimeField.reformatInput(owner, source);
    }
  }

  public final void focusGained(FocusEvent event) {
    ;
  }
}
