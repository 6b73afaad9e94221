package wmt.common.gui.views;

/**
 * handles visibility of the internal panes on the window
 */
final class VisibilityWindow extends ToggleGroupPanel
{
    VisibilityWindow(LinkPluginConfigView2 view)
    {
    }

    /**
     * Behaves exactly as the inherited setVisible.
     */
    public void setVisible(final boolean visible)
    {
        super.setVisible(visible);
    }
}
