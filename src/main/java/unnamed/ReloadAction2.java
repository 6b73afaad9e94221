/*
 * Refresh hook that passes its ItemPairSet to ItemPairSet.invokeReload each time it fires.
 */
package unnamed;

final class ReloadAction2 implements Refreshable2 {
    private ItemPairSet target;

    ReloadAction2(ItemPairSet itemPairSet) {
        target = itemPairSet;
    }

    public final void refresh() {
        ItemPairSet.invokeReload(target);
    }
}
