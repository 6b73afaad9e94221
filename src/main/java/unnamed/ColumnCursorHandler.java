package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.List;

/**
 * Shows the cursor of the column under the mouse, or the table's own cursor where the column has
 * none.
 */
final class ColumnCursorHandler extends MouseMotionAdapter {

	private ResultGrid grid;

	ColumnCursorHandler(ResultGrid grid) {
		this.grid = grid;
	}

	public final void mouseMoved(MouseEvent e) {
		Cursor cursor = null;
		int column = grid.table.columnAtPoint(e.getPoint());
		List visible = grid.visibleColumns();
		if (column >= 0 && column < visible.size()) {
			cursor = ((ColumnSpec) visible.get(column)).getCursor();
		}
		grid.table.setCursor(cursor != null ? cursor : grid.defaultCursor);
	}
}
