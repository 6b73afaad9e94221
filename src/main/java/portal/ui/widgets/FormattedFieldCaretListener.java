/*
 * Caret listener for an editable formatted time field. Once the caret mark reaches 10 or more, it
 * passes the field to TimeField.readInput with false.
 */
package portal.ui.widgets;

import javax.swing.JFormattedTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class FormattedFieldCaretListener implements CaretListener {
  private TimeField owner;

  FormattedFieldCaretListener(TimeField timeField) {
    owner = timeField;
  }

  public final void caretUpdate(CaretEvent event) {
    JFormattedTextField source;

    source = (JFormattedTextField) event.getSource();

    if (event.getMark() >= 10 && source.isEditable()) {
      TimeField.readInput(owner, source, false);
    }
  }
}
