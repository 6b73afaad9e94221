/*
 * Shows, in the action's card layout, the card named by the selected tree item's type, or the card
 * named NONE when the source has no value available.
 */
package portal.config.ethernet.erps;

final class ShowSelectedTypeRunnable implements Runnable {
    private ShowCardAction owner;

    ShowSelectedTypeRunnable(ShowCardAction action) {
        owner = action;
    }

    public final void run() {
        if (owner.source.isAvailable()) {
            OamTreeItem item;
            String cardName = (item = (OamTreeItem) owner.source.value()).getType().cardName();
            owner.layout.show(owner.panel, cardName);
            return;
        }
        owner.layout.show(owner.panel, "NONE");
    }
}
