package unnamed;

import javax.swing.JComboBox;

/**
 * The combo box of a table cell editor; it knows the editor it belongs to.
 */
final class TableComboBox extends JComboBox {
    private ComboCellEditor owner;

    TableComboBox() {
    }

    final void setOwner(ComboCellEditor owner) {
        this.owner = owner;
    }

    final ComboCellEditor getOwner() {
        return owner;
    }
}
