/*
 * Repositions the owner's popup, but only if the popup is still visible when this deferred task
 * runs.
 */
package portal.ui.widgets;

final class LayoutRevalidator
implements Runnable {
    private ResizeLayout layout;

    LayoutRevalidator(final ResizeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (this.layout.owner.isPopupVisible()) {
            this.layout.owner.positionPopup();
        }
    }
}
