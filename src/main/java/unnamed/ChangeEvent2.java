/*
 * Event whose source is a value editor and which carries an index; the editor's current value is
 * read from the source each time it is asked for.
 */
package unnamed;

import java.util.EventObject;

public final class ChangeEvent2 extends EventObject {
    private int index;

    public ChangeEvent2(final ValueEditor editor, final int index) {
        super(editor);
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public ConnectionContext getSourceValue() {
        return ((ValueEditor)this.getSource()).getEditorValue();
    }
}
