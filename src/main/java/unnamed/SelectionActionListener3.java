/*
 * Removes the items selected in a TributarySelector's selected list, refreshes the selector,
 * clears any selection left behind and updates its buttons; an empty selection does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionActionListener3 implements ActionListener {

    private TributarySelector list;

    private SelectionActionListener3(TributarySelector selector, byte ignored) {
        list = selector;
    }

    public void actionPerformed(ActionEvent e) {
        if (list.selectedList.isSelectionEmpty()) {
            return;
        } else {
            // The items are read before removal, since removing them changes the list's selection.
            Object items[] = list.selectedList.getSelectedValues();
            TributarySelector.removeSelectedItems(list, items);
            TributarySelector.refreshSelection(list);
            // refreshSelection can leave items selected; clearing them keeps the buttons from
            // acting on items the user did not choose.
            if (!list.selectedList.isSelectionEmpty()) {
                list.selectedList.getSelectionModel().clearSelection();
            }
            list.updateButtons();
            return;
        }
    }

    SelectionActionListener3(TributarySelector selector) {
        this(selector, (byte) 0);
    }
}
