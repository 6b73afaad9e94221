package portal.diagnostics.ethernet;

import java.util.List;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.PublisherOps;
import unnamed.ShapePanel;
import unnamed.TreeDebugWindow;

/**
 * Combines a list of value cells into one and attaches it to a shape panel through a
 * WidgetUpdateHelper, with a PortListUpdater handling the updates.
 */
public final class SelectionUpdater {
    private final WidgetUpdateHelper dispatcher;
    final ShapePanel gridModel;

    public SelectionUpdater(final ShapePanel gridModel) {
        this.dispatcher = new WidgetUpdateHelper();
        this.gridModel = gridModel;
    }

    /**
     * Every call builds a new combined cell and attaches it. The same cell is also passed, with
     * the panel, to TreeDebugWindow.showInspector.
     */
    public final void updateSelection(final List list) {
        final ValueCell view = PublisherOps.combineList(list);
        this.dispatcher.attach(view, this.gridModel,
                new PortListUpdater(this, view));
        TreeDebugWindow.showInspector(this.gridModel, view);
    }
}
