/*
 * Repositions the owning editor's popup when it is visible and does nothing otherwise.
 */
package portal.config.ethernet.erps;

final class RefreshTask implements Runnable {

    private ResizeLayout owner;

    RefreshTask(ResizeLayout resizeLayout) {
        this.owner = resizeLayout;
    }

    @Override
    public void run() {

        if (PopupCellEditor.isPopupVisible(owner.owner)) {
            owner.owner.positionPopup();
        }
    }
}
