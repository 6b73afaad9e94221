/*
 * Recomputes a menu item's tooltip and enabled state from four value cells on each refresh call.
 */
package unnamed;

import javax.swing.JMenuItem;

import portal.publishers.ValueCell;

final class ExtraItemEnabler implements Refreshable2 {
    
    private ValueCell firstSource;
    
    private ValueCell secondSource;
    
    private boolean simple;
    
    private JMenuItem menuItem;
    
    private ValueCell countSource;
    
    private ValueCell readySource;

    public final void refresh() {
        // fillPending holds when the first cell has a value that is false, selectPending when the
        // second has a value that is true; hasValue guards each cast.
        boolean fillPending = firstSource.hasValue() && !((Boolean) firstSource.getValue()).booleanValue();
        boolean selectPending = secondSource.hasValue() && ((Boolean) secondSource.getValue()).booleanValue();
        // In simple mode the tooltip is cleared when fillPending holds; with selectPending the
        // same rule uses another message; otherwise the unselected tooltip is always shown.
        if (simple) {
            menuItem.setToolTipText(fillPending ? null : Strings.simpleDisabledTooltip.format(new String[0]));
        } else if (selectPending) {
            menuItem.setToolTipText(fillPending ? null : Strings.selectedDisabledTooltip.format(new String[0]));
        } else {
            menuItem.setToolTipText(Strings.unselectedTooltip.format(new String[0]));
        }
        // Enabling ignores simple: it needs selectPending, a count of exactly -1, fillPending and
        // any value in the ready cell.
        boolean targetReady = selectPending && countSource.hasValue() && ((Decimal) countSource.getValue()).intValue() == -1 && fillPending && readySource.hasValue();
        menuItem.setEnabled(targetReady);
    }

    ExtraItemEnabler(ContextMenuBuilder menuBuilder, ValueCell firstCell, ValueCell secondCell, boolean simple, JMenuItem menuItem, ValueCell countCell, ValueCell readyCell) {
        firstSource = firstCell;
        secondSource = secondCell;
        this.simple = simple;
        this.menuItem = menuItem;
        countSource = countCell;
        readySource = readyCell;
    }
}
