/*
 * Mouse listener that hands each click, together with the table it was built for, to
 * SortableTable.sortByHeaderClick.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickForwarder extends MouseAdapter {
    private SortableTable owner;

    ClickForwarder(SortableTable sortableTable) {
        super();
        owner = sortableTable;
    }

    public final void mouseClicked(MouseEvent mouseEvent) {
        SortableTable.sortByHeaderClick(owner, mouseEvent);
    }
}
