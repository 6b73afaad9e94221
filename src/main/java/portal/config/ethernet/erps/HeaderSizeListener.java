/*
 * Keeps a panel one pixel taller than a table header. On every property change it sets the panel's
 * minimum and preferred size to width 1 and the header's current height plus one, so a 24-pixel
 * header gives 1×25.
 */
package portal.config.ethernet.erps;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.table.JTableHeader;

final class HeaderSizeListener implements PropertyChangeListener {
    private JTableHeader header;
    private JPanel panel;

    HeaderSizeListener(EthernetConfigPanel ethernetConfigPanel, JTableHeader jTableHeader, JPanel jPanel) {
        this.header = jTableHeader;
        this.panel = jPanel;
    }

    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        Dimension dimension = new Dimension(1, this.header.getSize().height + 1);
        this.panel.setMinimumSize(dimension);
        this.panel.setPreferredSize(dimension);
    }
}
