/*
 * Sets one tooltip on each registered component, built from the name and two probes. The
 * connection probe and the data-ready probe together choose among four texts, and each probe is
 * checked once per update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

final class TooltipUpdater2 {
    private final List components = new ArrayList();
    private final String name;
    private final Probe connection;
    private final Probe dataReady;
    
    public TooltipUpdater2(String name, Probe connection, Probe dataReady) {
        this.name = name;
        this.connection = connection;
        this.dataReady = dataReady;
    }
    
    public final void updateTooltip() {
        // Connected and ready gives name plus the ready suffix; connected and not ready gives the
        // prefix, name and not-ready suffix; disconnected but ready gives name plus the
        // disconnected suffix; neither gives the prefix, name and " offline.".
        final String tooltip =
            connection.check()
                ? dataReady.check() ? (name + Strings.CONNECTED_READY_SUFFIX.format(new String[0]))
                : (Strings.STATUS_PREFIX.format(new String[0]) + " " + name + Strings.CONNECTED_NOT_READY_SUFFIX.format(new String[0]))
                : dataReady.check() ? (name + Strings.DISCONNECTED_READY_SUFFIX.format(new String[0]))
                : (Strings.STATUS_PREFIX.format(new String[0]) + " " + name + " offline.");
        for (Iterator iterator = components.iterator(); iterator.hasNext();) {
            final JComponent c = (JComponent) iterator.next();
            c.setToolTipText(tooltip);
        }
    }
    
    /**
     * A component added later keeps its old tooltip until the next updateTooltip call.
     */
    public final void addComponent(JComponent car) {
        components.add(car);
    }
}
