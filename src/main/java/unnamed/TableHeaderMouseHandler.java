package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Mouse handler for an editable table header that starts header cell editing on a left press and
 * forwards the press and release to the deepest editor component under the pointer.
 */
public final class TableHeaderMouseHandler extends BasicTableHeaderUI.MouseInputHandler  {


    public TableHeaderMouseHandler(EditableTableHeaderUI ui, EditableTableHeader header) {
        // Qualified superclass constructor call, needed because the base handler is an inner class
        // of the header UI.
        ui.super();
        this.header = header;
    }

    /**
     * Forwards the mouse event to the target component.
     *
     * @param mouseEvent the mouse event
     * @return <code>true</code> if message has been send to the cell editor
     */
    private boolean forwardEvent(MouseEvent mouseEvent) {
        if (null == target) {
            return false;
        }
        // The event is re-expressed in the target's coordinates so the editor sees the click where
        // it happened on screen.
        MouseEvent convertedEvent = SwingUtilities.convertMouseEvent(header, mouseEvent, target);
        target.dispatchEvent(convertedEvent);
        return true;
    }

    /**
     * The method called when mouse is pressed
     *
     * @param mouseEvent the mouse event
     */
    public final void mousePressed(MouseEvent mouseEvent) {
        // Only the left button starts editing; other buttons skip even the base press handling.
        if (!SwingUtilities.isLeftMouseButton(mouseEvent)) {
            return;
        }
        super.mousePressed(mouseEvent);

        // A press that began a column resize must not also start editing the column under it.
        if (null != header.getResizingColumn()) {
            // we are in resizing mode
            return;
        }

        Point p = mouseEvent.getPoint();
        TableColumnModel columnModel = header.getColumnModel();
        int index = columnModel.getColumnIndexAtX(p.x);
        // A press to the right of the last column maps to no column and is ignored.
        if (-1 == index) {
            return;
        }

        if (header.editCellAt(index, mouseEvent)) {
            Component editor = header.getEditorComponent();
            p = mouseEvent.getPoint();
            p = SwingUtilities.convertPoint(header, p, editor);
            // The deepest component is chosen so a click on a nested child, not its container,
            // receives the forwarded press.
            target = SwingUtilities.getDeepestComponentAt(editor, p.x, p.y);
            forwardEvent(mouseEvent);
        }
    }

    /**
     * The method called when mouse button is released
     *
     * @param mouseEvent the mouse event
     */
    public final void mouseReleased(MouseEvent mouseEvent) {
        // The base release handling runs for every button, unlike the press, so resize and drag
        // state is always ended.
        super.mouseReleased(mouseEvent);
        if (!SwingUtilities.isLeftMouseButton(mouseEvent)) {
            return;
        }
        if (forwardEvent(mouseEvent)) {
            // Clearing the target after the release means later events are not forwarded until a
            // new edit starts.
            target = null;
        }
    }

    /**
     * The component that will receive mouse events after editing has
     * started. This is defined to be the deepest component under the
     * current mouse event.
     */
    private Component target;

    /**
     * The header the mouse handler is attached to.
     */
    private EditableTableHeader header;
}
