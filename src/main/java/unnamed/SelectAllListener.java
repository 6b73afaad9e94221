package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects every row of the panel's table.
 */
final class SelectAllListener implements ActionListener {
    private final SelectionPanel2 owner;

    SelectAllListener(SelectionPanel2 owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        this.owner.tableHolder.getTable().selectAll();
    }
}
