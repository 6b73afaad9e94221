package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * The combo box takes typed values only while the editable flag is false, as in syncSelection.
 */
final class EditableRefresher implements Refreshable2 {
    private DecimalRangeWidget owner;

    EditableRefresher(DecimalRangeWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        if (this.owner.editable.hasValue()) {
            this.owner.comboBox.setEditable(!((Boolean) this.owner.editable.getValue()).booleanValue());
        }
        this.owner.updateForeground();
    }
}
