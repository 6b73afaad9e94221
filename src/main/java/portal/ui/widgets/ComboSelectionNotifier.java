/*
 * Copies the combo's selected item into the selectedValue cell; a null selection is skipped, so
 * the cell keeps its last value.
 */
package portal.ui.widgets;

final class ComboSelectionNotifier
implements Runnable {
    private ComboWidget owner;

    ComboSelectionNotifier(final ComboWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final Object selectedItem;
        if ((selectedItem = this.owner.combo.getSelectedItem()) != null) {
            this.owner.selectedValue.setValue(selectedItem);
        }
    }
}
