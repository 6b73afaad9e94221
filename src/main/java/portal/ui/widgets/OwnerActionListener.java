/*
 * A button action that removes the selected row of an EditableListWidget through the widget's
 * static helper.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {
    private EditableListWidget owner;

    OwnerActionListener(EditableListWidget owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent action) {
        EditableListWidget.removeSelectedRow(this.owner);
    }
}
