package unnamed;

import portal.publishers.ValueCell;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Shows the content of a sensor panel only while its port status check has settled true.
 */
final class ContentVisibilityUpdate implements Refreshable2
{
    private final SensorPanel owner;
    private final ValueCell status;
    private final ToggleGroupPanel content;

    ContentVisibilityUpdate(SensorPanel owner, ValueCell status, ToggleGroupPanel content)
    {
        this.owner = owner;
        this.status = status;
        this.content = content;
    }

    public final void refresh()
    {
        this.content.setVisible(this.status.isSettled() && Boolean.TRUE.equals(this.status.getValue()));
    }
}
