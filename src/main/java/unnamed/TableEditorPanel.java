package unnamed;

/**
 * The editable grid of a control panel: a result grid that starts without data, whose columns and
 * data publisher the panel sets.
 */
public final class TableEditorPanel extends ResultGrid {

	public TableEditorPanel() {
		super();
	}
}
