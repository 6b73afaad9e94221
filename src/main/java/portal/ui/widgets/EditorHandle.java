package portal.ui.widgets;

/**
 * Lets parse results that arrive later find the cell editor they belong to.
 */
final class EditorHandle {
    final FormattedCellEditor editor;

    EditorHandle(FormattedCellEditor editor) {
        this.editor = editor;
    }
}
