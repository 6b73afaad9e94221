/*
 * Refresh hook that keeps the panel's grid of status icons in step with a cell holding a list of
 * status types. The grid is rebuilt only when the list changes, and it is emptied once while the
 * cell is unsettled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import wmt.common.gui.utilities.Icons;

final class LabelListUpdater implements Refreshable2 {
    private portal.publishers.ValueCell source;
    /**
     * Copy of the list last drawn, compared with the cell's value to skip rebuilds that would
     * change nothing.
     */
    private List labels;
    private DevicePanel view;

    LabelListUpdater(final DevicePanel view, final portal.publishers.ValueCell source) {
        this.view = view;
        this.source = source;
        labels = new ArrayList();
    }

    @Override
	public void refresh() {
        if (source.isSettled()) {
            // An equal list means the grid already shows these types, so the grid is left as it
            // is.
            if (labels.equals(source.getValue())) {
                return;
            }
            labels.clear();
            labels.addAll((Collection) source.getValue());
            view.gridPanel.removeAll();
            for (Iterator i = ((List) source.getValue()).iterator(); i.hasNext();) {
	            wmt.common.framework.StatusType type = (wmt.common.framework.StatusType) i.next();
	            // Each icon is scaled by 0.83333, so a 24-pixel icon comes out at about 20 pixels,
	            // and the type's description becomes the tooltip.
	            JLabel label = new JLabel(Icons.scaled(0.83333F, type.getIcon()));
                label.setToolTipText(type.getDescription());
                view.gridPanel.add(label);
            }
        } else {
            // An unsettled cell clears the grid once; later refreshes find the copy empty and
            // return early.
            if (labels.equals(new ArrayList())) {
                return;
            }
            labels.clear();
            view.gridPanel.removeAll();
        }
    }
}
