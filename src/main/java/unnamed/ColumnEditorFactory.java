package unnamed;

import javax.swing.table.TableCellEditor;

/**
 * Makes the editor of one column of a {@link ResultGrid}: the column's own editor, wrapped for
 * the header row. A column without an editor gets none.
 */
final class ColumnEditorFactory implements ValueSupplier2 {
	private final ResultGrid owner;
	private final ColumnSpec spec;

	ColumnEditorFactory(ResultGrid owner, ColumnSpec spec) {
		this.owner = owner;
		this.spec = spec;
	}

	public final Object get() {
		TableCellEditor editor = spec.getEditor(owner.getDataPublisher());
		if (editor == null) {
			return null;
		}
		return owner.wrapEditor(editor, spec.getFormatter());
	}
}
