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
     * Same guard for a plain change notification.
     */
    public void notifyIfMatches(String value) {
        if(value.equals(host.editor.textField.getText())) {
            host.editor.fireEditingChanged();
        }
    }

    TextGuardedNotifier(final EditorHandle handle){
        host = handle;
    }
}
