/*
 * After each selection, loads the dialog's settings by the trimmed name selected in its name
 * model, then refreshes the dialog's buttons.
 */
package unnamed;

import javax.swing.JComboBox;

/**
 * A combo box that reports selection changes to its {@link TableSelectionDialog}.
 */
final class FilterComboBox extends JComboBox {
    private TableSelectionDialog owner;

    FilterComboBox(TableSelectionDialog dialog) {
        owner = dialog;
    }

    public final void setSelectedIndex(int index) {
        super.setSelectedIndex(index);

        // Index -1 means no selection, and without a name model there is no item to read, so the
        // dialog is left untouched.
        if (index < 0 || owner.nameModel == null) {
            return;
        }

        TableSelectionDialog.selectSettings(owner, owner.nameModel.getSelectedItem().toString().trim());
        owner.updateButtons();
    }
}
