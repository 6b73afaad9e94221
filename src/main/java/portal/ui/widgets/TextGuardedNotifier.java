package portal.ui.widgets;

public class TextGuardedNotifier {

    final EditorHandle host;

    /**
     * Ignores results whose tag no longer matches the current text, so stale results are dropped.
     */
    public void notifyIfMatches(String tag, Object decodedValue) {
        if(tag.equals(host.editor.textField.getText())) {
            FormattedCellEditor.acceptValue(host.editor, decodedValue);
        }
    }

    /**
     * Same guard for text that does not parse: the cell keeps its value, the text shows red and
     * the edit stays open (as the synchronous editor does).
     */
    public void notifyIfMatches(String value) {
        if(value.equals(host.editor.textField.getText())) {
            FormattedCellEditor.rejectValue(host.editor);
        }
    }

    TextGuardedNotifier(final EditorHandle handle){
        host = handle;
    }
}
