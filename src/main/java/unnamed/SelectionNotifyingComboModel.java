package unnamed;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo box model over fixed values that tells the combo's action listeners whenever the selected
 * item is set.
 */
final class SelectionNotifyingComboModel extends DefaultComboBoxModel {
    private final FormattedComboBox owner;

    SelectionNotifyingComboModel(FormattedComboBox owner, Object[] values) {
        super(values);
        this.owner = owner;
    }

    public final void setSelectedItem(Object item) {
        super.setSelectedItem(item);
        this.owner.notifyListeners();
    }
}
