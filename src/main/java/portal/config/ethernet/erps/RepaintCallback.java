/*
 * Repaints the owner table's widget component each time refresh is called.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class RepaintCallback implements Refreshable2 {

    private PortGroupPanel owner;

    RepaintCallback(PortGroupPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        this.owner.table.getWidget().getComponent().repaint();
    }
}
