/*
 * Refresh hook that calls refreshState on its ItemPairSet each time it fires.
 */
package unnamed;

final class RefreshAction6 implements Refreshable2 {
    private ItemPairSet target;

    RefreshAction6(ItemPairSet itemPairSet) {
        target = itemPairSet;
    }

    public final void refresh() {
        target.refreshState();
    }
}
