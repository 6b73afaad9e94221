/*
 * Holds the combo box model to show: an empty default model until update swaps in the selection's
 * model for one side.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

final class ComboBoxModelHolder {

    ComboBoxModelHolder() {
        model = new DefaultComboBoxModel();
    }
    public void update(SensorSelectionModel selection, Side side) {
        model = selection.getComboModel(side);
    }

    ComboBoxModel model;
}
