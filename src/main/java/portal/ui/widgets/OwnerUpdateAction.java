/*
 * A refresh that reloads an EditableListWidget from its store.
 */
package portal.ui.widgets;

final class OwnerUpdateAction implements unnamed.Refreshable2 {
    private EditableListWidget owner;

    OwnerUpdateAction(EditableListWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        EditableListWidget.refreshFromStore(this.owner);
    }
}
