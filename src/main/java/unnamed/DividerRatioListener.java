package unnamed;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import portal.config.ethernet.erps.PortBufferProfileModel;

/**
 * Stores a split pane's divider position as a fraction of its width or height whenever the watched
 * property changes.
 */
final class DividerRatioListener implements PropertyChangeListener {
    private int orientation;
    private WeightedSplitPane splitPane;

    DividerRatioListener(WeightedSplitPane splitPane, int orientation) {
        this.splitPane = splitPane;
        this.orientation = orientation;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        Dimension size = splitPane.getSize();
        // Orientation 1 measures along the width, any other value along the height.
        int dimension = 1 == orientation ? size.width : size.height;
        int i = splitPane.getDividerLocation();

        // A pane of size zero has not been laid out, so nothing is stored and division by zero is
        // avoided.
        if (dimension != 0) {
            // Counting the divider size with the location means a divider at 200 of size 10 in a
            // 400 wide pane stores 0.525.
            i += splitPane.getDividerSize();
            // Remember the divider position as a fraction of the pane size
            WeightedSplitPane.weightCache.put(splitPane.owner, PortBufferProfileModel.boxFloat((float) i / dimension));
        }
    }
}
