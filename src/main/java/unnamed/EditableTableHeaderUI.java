package unnamed;

import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * Header UI of an editable table header: its mouse handler starts editing a header cell and
 * passes the clicks on to the editor.
 */
public final class EditableTableHeaderUI extends BasicTableHeaderUI {

    protected final MouseInputListener createMouseInputListener() {
        return new TableHeaderMouseHandler(this, (EditableTableHeader) this.header);
    }
}
