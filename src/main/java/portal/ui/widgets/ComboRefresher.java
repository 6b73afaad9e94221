/*
 * Reloads the combo's items by clearing them, adding each element of the list, and then restoring
 * the selection through selectValue.
 */
package portal.ui.widgets;

import java.util.List;

import portal.publishers.ValueCell;

final class ComboRefresher
implements Runnable {
    private ComboWidget owner;

    ComboRefresher(final ComboWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.combo.removeAllItems();
        final List list;
        // itemsSource holds a cell whose value is the list; both casts are unchecked.
        for (final Object item : list = (List)((ValueCell)this.owner.itemsSource.getValue()).getValue()) {
            this.owner.combo.addItem(item);
        }
        ComboWidget.selectValue(this.owner);
    }
}
